/*
 * Runs a search for a tapped suggested keyword. It reads the SearchKeyData from the view's tag,
 * copies its title into the activity's keyword and search box, and asks the presenter for the
 * first page of results.
 */
package com.renledex.introduction.application.module.Search.view;

import android.view.View;

import com.renledex.introduction.application.module.Search.model.SearchKeyData;

class KeywordClickListener implements View.OnClickListener {
    final SearchListener listener;

    KeywordClickListener(SearchListener searchListener) {
        this.listener = searchListener;
    }

    @Override
    public void onClick(View v) {
        SearchKeyData keyData = (SearchKeyData) v.getTag();
        // Resetting to page 1 makes the result handler replace the list instead of appending to
        // it; the selection then puts the cursor after the copied text.
        listener.activity.page = 1;
        listener.activity.keyword = keyData.getTitle();
        listener.activity.searchEditText.setText(listener.activity.keyword);
        listener.activity.searchEditText.setSelection(listener.activity.keyword.length());
        listener.activity.presenter.setProgressVisibility(View.VISIBLE);
        listener.activity.presenter.loadResults(listener.activity.keyword, listener.activity.page);
    }
}
