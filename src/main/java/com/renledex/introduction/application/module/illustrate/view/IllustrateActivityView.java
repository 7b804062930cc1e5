/*
 * Carries out view calls by reaching into the grid activity's package-visible fields. When data or
 * an error arrives from the presenter's listeners, it first hides the progress bar. It then either
 * installs a fresh adapter or shows the empty view with a long toast. Visibility changes are
 * routed back through activity.presenter, which forwards them here again.
 */
package com.renledex.introduction.application.module.illustrate.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.classify.view.ClassifyActivity;
import com.renledex.introduction.application.module.illustrate.model.IllustrateListBean;

class IllustrateActivityView implements IllustrateView {
    final IllustrateGridActivity activity;

    IllustrateActivityView(IllustrateGridActivity activity) {
        this.activity =activity;
    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void openClassify(String title, String typeId) {
        Intent intent = new Intent(activity.activity, ClassifyActivity.class);
        intent.putExtra(IllustrateGridActivity.EXTRA_TITLE, title);
        intent.putExtra(ClassifyActivity.KEY_TYPE_ID, typeId);
        activity.startActivity(intent);

    }

    @Override
    public void setProgressVisible(int visible) {
        // progressBar is checked for null but emptyView below is not, so setEmptyVisible depends
        // on initViews having run.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(visible);
        }
    }

    @Override
    public void setEmptyVisible(int visible) {
        activity.emptyView.setVisibility(visible);
    }

    @Override
    public void showData(IllustrateListBean response) {
        activity.presenter.setProgressVisible(View.GONE);
        if (response == null) {
            // A null response keeps any grid already on screen; the empty view appears only when
            // no load has succeeded yet.
            if (activity.adapter == null) {
                activity.presenter.setEmptyVisible(View.VISIBLE);
            }
            Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
            return;
        }
        // Each successful load builds a new adapter from response.list, which replaces what the
        // grid showed instead of adding to it.
        activity.adapter = new IllustrateGridAdapter(activity.activity, response.list);
        activity.gridView.setAdapter(activity.adapter);
        activity.presenter.setEmptyVisible(View.GONE);
    }

    @Override
    public void showError(VolleyError error) {
        activity.presenter.setProgressVisible(View.GONE);
        activity.presenter.setEmptyVisible(View.VISIBLE);
        Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
    }
}
