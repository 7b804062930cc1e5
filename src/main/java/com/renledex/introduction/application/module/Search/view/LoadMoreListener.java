/*
 * Fetches the next page of results when the list reaches its end, by advancing the activity's page
 * counter and reloading with the current keyword.
 */
package com.renledex.introduction.application.module.Search.view;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

class LoadMoreListener implements PullToRefreshRecyclerView.PagingableListener {
    final SearchActivity activity;

    LoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreItems() {
        // If this load fails, the result handlers step page back by one, so the next scroll asks
        // for the same page again.
        activity.page = activity.page + 1;
        activity.presenter.loadResults(activity.keyword, activity.page);
    }

}
