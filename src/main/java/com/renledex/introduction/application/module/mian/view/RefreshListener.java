/*
 * Pull-to-refresh handler that reloads home data through the presenter; the spinner is stopped
 * later by showHome or showError.
 */
package com.renledex.introduction.application.module.mian.view;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MainActivity mainActivity;

    RefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onRefresh() {
        // Skips the reload while no presenter is set.
        if (mainActivity.presenter != null) {
            mainActivity.presenter.loadHome();
        }
    }
}
