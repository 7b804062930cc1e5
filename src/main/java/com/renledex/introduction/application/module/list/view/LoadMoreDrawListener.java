/*
 * Draw hook attached to the load-more footer in ListArticleActivity; its onDrawLoadMore draws
 * nothing and always returns false.
 */
package com.renledex.introduction.application.module.list.view;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import com.lhh.ptrrv.library.footer.loadmore.BaseLoadMoreView;

class LoadMoreDrawListener implements BaseLoadMoreView.OnDrawListener {
    final ListArticleActivity activity;

    LoadMoreDrawListener(ListArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrawLoadMore(Canvas canvas, RecyclerView parent) {
        return false;
    }
}
