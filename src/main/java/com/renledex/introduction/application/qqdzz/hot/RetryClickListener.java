/*
 * Empty-view click handler that reissues the hot-list request through the activity's presenter
 * with the same URL.
 */
package com.renledex.introduction.application.qqdzz.hot;

import android.view.View;

/**
 * 重试监听
 */
class RetryClickListener implements View.OnClickListener {

    final HotMoreActivity activity;

    RetryClickListener(HotMoreActivity hotMoreActivity) {
        activity = hotMoreActivity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.loadHotList(activity.url);
    }
}
