package com.renledex.introduction.application.module.Search.view;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchActivity activity;

    RefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.presenter.loadResults(activity.keyword, activity.page);
    }
}
