/*
 * Operations the search screen's presenter offers: keyword and result loading, article opening and
 * progress signals.
 */
package com.renledex.introduction.application.module.Search.presenter;

public interface SearchContract {

    void loadKeywords();

    void setProgressVisibility(int visibility);

    void openArticle(String articleId);

    void loadResults(String keyWord, int page);

    void onLoadStart();
}
