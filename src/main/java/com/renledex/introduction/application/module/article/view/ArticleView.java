/*
 * Callback contract the article screen's repository is built with; showProgress and showEmptyView
 * take View visibility constants such as View.VISIBLE or View.GONE.
 */
package com.renledex.introduction.application.module.article.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.article.model.ArticleBean;
import com.renledex.introduction.application.module.article.model.ArticleGameBean;

public interface ArticleView {
    void showProgress(int visibility);

    void onArticleLoaded(ArticleBean article);
    void onLoadError(VolleyError error);

    void onGameLoaded(ArticleGameBean game);

    void showEmptyView(int visibility);
}
