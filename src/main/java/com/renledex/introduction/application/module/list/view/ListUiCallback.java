/*
 * Applies list results to ListArticleActivity by writing its fields directly. onDataLoaded either
 * replaces the adapter (on the first page, or when none exists yet) or appends to it, then reports
 * whether more pages remain. A null bean and onError both step page back when it is above 1, and
 * show the empty view only when no adapter has been created yet.
 */
package com.renledex.introduction.application.module.list.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.list.model.ListBean;

class ListUiCallback implements ListUi {

    final ListArticleActivity activity;

    ListUiCallback(ListArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openArticle(String articleId) {
        Intent intent = new Intent(activity.activity, ArticleActivity.class);
        intent.putExtra(ArticleActivity.EXTRA_ID, articleId);
        activity.startActivity(intent);
    }

    @Override
    public void reset() {

    }

    @Override
    public void setEmptyVisibility(int visibility) {
        activity.emptyView.setVisibility(visibility);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void onDataLoaded(ListBean bean) {
        activity.recyclerView.setOnRefreshComplete();
        activity.presenter.setProgressVisibility(View.GONE);
        if (bean == null) {
            // Rolls back the page raised by load-more so the next attempt asks for the same page;
            // for example, a failed page 3 returns to 2, and the next load-more requests 3 again.
            if (activity.page > 1)
                activity.page -= 1;
            if (activity.adapter == null)
                activity.presenter.setEmptyVisibility(View.VISIBLE);
            Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
            return;
        } else {
            // Page 1 covers the first load, refresh and retry, so a new adapter discards the
            // earlier rows instead of appending to them.
            if (activity.adapter == null || activity.page == 1) {
                activity.adapter = new ArticleListAdapter(activity.activity, bean.list);
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                activity.adapter.addItems(bean.list);
            }
            // Compares the server total with the rows now held; for example, a total of 45 with 40
            // rows passes true first, while 45 rows passes false.
            if (bean.total > activity.adapter.getItemCount()) {
                activity.recyclerView.onFinishLoading(true, false);
            } else {
                activity.recyclerView.onFinishLoading(false, false);
            }
            activity.presenter.setEmptyVisibility(View.GONE);
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
        if (activity.page > 1)
            activity.page -= 1;
        if (activity.adapter == null)
            activity.presenter.setEmptyVisibility(View.VISIBLE);
        activity.recyclerView.setOnRefreshComplete();
        activity.presenter.setProgressVisibility(View.GONE);
    }
}
