package com.renledex.introduction.application.module.article.presenter;

public interface ArticleDataSource {

    void loadGameList();

    void showProgress(int emptyLayoutCircleProgress);

    void loadArticle(String articleId);

    void showErrorCode(int emptyLayoutNoData);

}
