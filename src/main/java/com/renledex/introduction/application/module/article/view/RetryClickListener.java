/*
 * Shows progress and requests the same article again; the game is not reloaded, and the retry view
 * hides only when an article arrives.
 */
package com.renledex.introduction.application.module.article.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ArticleActivity activity;

    RetryClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.showProgress(View.VISIBLE);
        activity.presenter.loadArticle(activity.articleId);
    }
}
