/*
 * Implements the SearchView callbacks for SearchActivity and turns presenter results into UI
 * changes by writing straight into the activity's fields. showResults chooses between replacing
 * the list, appending a page or clearing it, based on the activity's page counter, and tells the
 * pull-to-refresh view whether more pages remain.
 */
package com.renledex.introduction.application.module.Search.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.Search.model.SearchKeyData;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.list.model.ListBean;
import com.renledex.introduction.application.module.list.view.ArticleListAdapter;

import java.util.List;

class SearchListener implements SearchView {
    final SearchActivity activity;

    SearchListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void openArticle(String id) {
        // activity.activity is the same SearchActivity, used here as the Context for the intent.
        Intent intent = new Intent(activity.activity, ArticleActivity.class);
        intent.putExtra(ArticleActivity.EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Skipped when findViewById found no progress bar, so the call cannot fail on a null view.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void showKeywords(List<SearchKeyData> data) {
        // A fresh adapter replaces any earlier one; taps go through KeywordClickListener, which
        // reaches the activity through this listener.
        activity.keywordAdapter = new KeywordAdapter(activity.activity, data, new KeywordClickListener(this));
        activity.keywordRecycler.setAdapter(activity.keywordAdapter);
    }

    @Override
    public void showResults(ListBean bean) {
        // Stops the refresh spinner and hides progress first, so every branch below leaves the UI
        // idle.
        activity.refreshView.setOnRefreshComplete();
        activity.presenter.setProgressVisibility(View.GONE);
        // A null bean is handled as a network failure; rolling page back, never below 1, lets the
        // next load-more retry the same page.
        if (bean == null) {
            Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
            if (activity.page > 1)
                activity.page -= 1;
        } else if (bean.list == null || bean.list.isEmpty()) {
            Toast.makeText(activity.activity, "无搜索结果", Toast.LENGTH_LONG).show();
            // Only an empty first page clears the list; an empty later page keeps the rows already
            // shown.
            if (activity.page == 1) {
                activity.resultAdapter = null;
                activity.refreshView.setAdapter(null);
            }
            activity.refreshView.onFinishLoading(false, false);
        } else {
            // Page 1 or no adapter means a new search, so the list is replaced and the keyword
            // grid hidden; later pages are appended.
            if (activity.resultAdapter == null || activity.page == 1) {
                activity.resultAdapter = new ArticleListAdapter(activity.activity, bean.list);
                activity.resultAdapter.setUseImageHost(false);
                activity.refreshView.setAdapter(activity.resultAdapter);
                activity.keywordRecycler.setVisibility(View.GONE);
            } else {
                activity.resultAdapter.addItems(bean.list);
            }
            // More pages remain while the server total exceeds the rows held: a total of 45 with
            // 40 shown keeps load-more on, and at 45 shown it turns off.
            if (bean.total > activity.resultAdapter.getItemCount()) {
                activity.refreshView.onFinishLoading(true, false);
            } else {
                activity.refreshView.onFinishLoading(false, false);
            }
        }
    }

    @Override
    public void showError(VolleyError error) {
        Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
        // Same rollback as for a null result: a failed page 3 leaves page at 2, so the next scroll
        // asks for page 3 again.
        if (activity.page > 1)
            activity.page -= 1;
        activity.refreshView.setOnRefreshComplete();
        activity.presenter.setProgressVisibility(View.GONE);
    }
}
