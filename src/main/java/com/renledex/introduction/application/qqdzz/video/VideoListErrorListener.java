/*
 * Handles a failed video list request by hiding the progress bar first and then telling the view
 * to show an error with Volley's message.
 */
package com.renledex.introduction.application.qqdzz.video;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VideoListErrorListener implements Response.ErrorListener {
    final VideoMorePresenter presenter;

    VideoListErrorListener(VideoMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.hideLoading();
        presenter.view.showError(error.getMessage());
    }
}
