/*
 * Closes the video list screen when the toolbar's navigation icon is tapped, by finishing the
 * activity it holds.
 */
package com.renledex.introduction.application.qqdzz.video;

import android.view.View;

/**
 * 返回监听
 */
class BackClickListener implements View.OnClickListener {

    final VideoMoreActivity activity;

    BackClickListener(VideoMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
