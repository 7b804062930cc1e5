/*
 * Receives the parsed video list from the request, hides the progress bar, and then either shows
 * the list or reports an error.
 */
package com.renledex.introduction.application.qqdzz.video;

import com.android.volley.Response;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;

class VideoListSuccessListener implements Response.Listener<List<QqdzzMainBean.VideoEntity.ListEntity>> {
    final VideoMorePresenter presenter;

    VideoListSuccessListener(VideoMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(List<QqdzzMainBean.VideoEntity.ListEntity> response) {
        presenter.view.hideLoading();
        // Only a null list takes the error path; an empty list still goes to showVideoList.
        if (response == null) {
            presenter.view.showError("");
        } else {
            presenter.view.showVideoList(response);
        }
    }
}
