/*
 * Reloads the video list on a tap of the retry view, passing the presenter the URL the screen was
 * opened with.
 */
package com.renledex.introduction.application.qqdzz.video;

import android.view.View;

/**
 * 重试监听
 */
class RetryClickListener implements View.OnClickListener {

    final VideoMoreActivity activity;

    RetryClickListener(VideoMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.loadVideoList(activity.url);
    }
}
