/*
 * Volley success callback for the keyword request; it passes the parsed keyword list to the
 * presenter's package-private view field.
 */
package com.renledex.introduction.application.module.Search.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.Search.model.SearchKeyData;

import java.util.List;

class SearchKeysListener implements Response.Listener<List<SearchKeyData>> {

    final SearchPresenter presenter;

    SearchKeysListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(List<SearchKeyData> response) {
       deliverKeywords(response);
    }

    public void deliverKeywords(List<SearchKeyData> result) {
        // A null or empty list is dropped, so the view keeps whatever keywords it already shows.
        if (result != null && !result.isEmpty()) {
            this.presenter.view.showKeywords(result);
        }
    }

}
