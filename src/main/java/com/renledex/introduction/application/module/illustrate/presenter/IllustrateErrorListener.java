/*
 * Receives a failed request's VolleyError and passes it unchanged to the presenter's view, which
 * then hides progress, shows the empty view and shows a toast.
 */
package com.renledex.introduction.application.module.illustrate.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IllustrateErrorListener implements Response.ErrorListener {
    final IllustratePresenter presenter;

    IllustrateErrorListener(IllustratePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.showError(error);
    }
}
