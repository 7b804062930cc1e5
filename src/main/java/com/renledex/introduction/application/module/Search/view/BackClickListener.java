/*
 * Closes the search screen when the toolbar's navigation icon is tapped, by finishing the activity
 * it was given.
 */
package com.renledex.introduction.application.module.Search.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
