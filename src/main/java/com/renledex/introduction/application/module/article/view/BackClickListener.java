/*
 * Handles the toolbar back arrow: reloads the article WebView, then finishes ArticleActivity.
 */
package com.renledex.introduction.application.module.article.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ArticleActivity activity;

    BackClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentWebView.reload();
        activity.finish();
    }
}
