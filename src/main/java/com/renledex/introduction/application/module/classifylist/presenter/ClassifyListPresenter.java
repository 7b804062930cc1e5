/*
 * Presenter contract for one category's list screen: load by class id, progress and empty toggles,
 * load start, and opening an article.
 */
package com.renledex.introduction.application.module.classifylist.presenter;

public interface ClassifyListPresenter {
    void loadClassList(String classId);

    void setProgressVisibility(int visible);

    void setEmptyVisibility(int visible);

    public void openArticle(String articleId);

    public void onLoadStart();
}
