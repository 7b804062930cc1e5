/*
 * Hides the whole article footer when the ad's close view is tapped, so the ad and the game card
 * disappear together.
 */
package com.renledex.introduction.application.module.article.view;

import android.view.View;

class AdCloseListener implements View.OnClickListener {
    final ArticleViewCallbacks callbacks;

    AdCloseListener(ArticleViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        callbacks.activity.footView.setVisibility(View.GONE);
    }
}
