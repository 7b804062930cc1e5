/*
 * Handles pull-to-refresh on the result list by reloading page 1 for the current keyword.
 */
package com.renledex.introduction.application.module.Search.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchActivity activity;

    RefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // With no keyword yet there is nothing to reload, so the spinner is stopped at once
        // instead of waiting for a response that is never requested.
        if (TextUtils.isEmpty(activity.keyword)) {
            activity.refreshView.setOnRefreshComplete();
            return;
        }
        activity.page = 1;
        activity.presenter.loadResults(activity.keyword, activity.page);
    }
}
