/*
 * Swipe-refresh handler that resets the activity's page to 1 and reloads it, so ListUiCallback
 * replaces the adapter instead of appending.
 */
package com.renledex.introduction.application.module.list.view;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ListArticleActivity activity;

    RefreshListener(ListArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.presenter.loadList(activity.type, activity.dataId, activity.page);
    }
}
