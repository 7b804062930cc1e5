/*
 * Toolbar navigation handler that finishes the hot-list activity it was built with.
 */
package com.renledex.introduction.application.qqdzz.hot;

import android.view.View;

/**
 * 返回监听
 */
class BackClickListener implements View.OnClickListener {

    final HotMoreActivity activity;

    BackClickListener(HotMoreActivity hotMoreActivity) {
        activity = hotMoreActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
