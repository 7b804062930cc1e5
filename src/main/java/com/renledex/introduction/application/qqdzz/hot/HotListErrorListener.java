/*
 * Volley error callback that ends the loading state and passes the error message to the view.
 */
package com.renledex.introduction.application.qqdzz.hot;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HotListErrorListener implements Response.ErrorListener {
    final HotMorePresenter presenter;

    HotListErrorListener(HotMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.hideLoading();
        presenter.view.showError(error.getMessage());
    }
}
