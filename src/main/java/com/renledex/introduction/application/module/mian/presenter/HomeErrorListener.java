/*
 * Forwards a failed home request's VolleyError to the presenter's view through showError, unlike
 * LogErrorListener, which only prints it.
 */
package com.renledex.introduction.application.module.mian.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeErrorListener implements Response.ErrorListener {
    final HomePresenter presenter;

    HomeErrorListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.showError(error);
    }
}
