/*
 * Starts a search when the search icon beside the text box is tapped, taking the same path as the
 * keyboard action.
 */
package com.renledex.introduction.application.module.Search.view;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doSearch();
    }

}
