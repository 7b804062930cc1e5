/*
 * Volley error callback for search-result requests; it passes the VolleyError unchanged to the
 * view's showError.
 */
package com.renledex.introduction.application.module.Search.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchResultErrorListener implements Response.ErrorListener {

    final SearchPresenter presenter;


    SearchResultErrorListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.showError(error);
    }
}
