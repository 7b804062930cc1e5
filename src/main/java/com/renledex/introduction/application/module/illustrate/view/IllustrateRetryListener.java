/*
 * A tap on the empty view reloads from the first page: it shows progress, resets page to 1, then
 * requests the same type and data_id again.
 */
package com.renledex.introduction.application.module.illustrate.view;

import android.view.View;

class IllustrateRetryListener implements View.OnClickListener {
    final IllustrateGridActivity activity;

    IllustrateRetryListener(IllustrateGridActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.setProgressVisible(View.VISIBLE);
        activity.page = 1;
        activity.presenter.loadData(activity.type, activity.data_id, activity.page);
    }
}
