/*
 * Paging handler: each load-more request raises the activity's page by one, then asks the
 * presenter for that page with the current type and data id.
 */
package com.renledex.introduction.application.module.list.view;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

class LoadMoreListener implements PullToRefreshRecyclerView.PagingableListener {
    final ListArticleActivity activity;

    LoadMoreListener(ListArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreItems() {
        activity.page += 1;
        activity.presenter.loadList(activity.type, activity.dataId, activity.page);
    }
}
