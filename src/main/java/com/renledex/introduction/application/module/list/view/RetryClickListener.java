/*
 * Click handler on the empty view that shows progress, resets page to 1 and reloads the first
 * page, the same request that onCreate makes.
 */
package com.renledex.introduction.application.module.list.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ListArticleActivity activity;

    RetryClickListener(ListArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.setProgressVisibility(View.VISIBLE);
        activity.page = 1;
        activity.presenter.loadList(activity.type, activity.dataId, activity.page);
    }
}
