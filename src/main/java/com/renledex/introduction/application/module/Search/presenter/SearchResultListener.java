/*
 * Volley success callback for search-result requests; the parsed ListBean goes straight to the
 * presenter's view.
 */
package com.renledex.introduction.application.module.Search.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.list.model.ListBean;

class SearchResultListener implements Response.Listener<ListBean> {

    final SearchPresenter presenter;

    SearchResultListener(SearchPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onResponse(ListBean response) {
        deliverResults(response);
    }

    public void deliverResults(ListBean listBean) {
        // No null or empty filtering here, unlike deliverKeywords, so every result reaches
        // showResults.
        this.presenter.view.showResults(listBean);
    }


}
