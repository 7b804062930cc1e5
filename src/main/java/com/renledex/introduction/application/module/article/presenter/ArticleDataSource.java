/*
 * Operations for loading an article and its game footer, and for toggling the progress and empty
 * views.
 */
package com.renledex.introduction.application.module.article.presenter;

public interface ArticleDataSource {

    void loadGame();

    void showProgress(int visibility);

    void loadArticle(String articleId);

    void showEmptyView(int visibility);

}
