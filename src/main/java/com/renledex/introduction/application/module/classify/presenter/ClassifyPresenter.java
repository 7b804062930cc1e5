/*
 * Presenter contract for the category screen: load by type id, toggle the progress and empty
 * views, and open a category.
 */
package com.renledex.introduction.application.module.classify.presenter;

public interface ClassifyPresenter {
    void loadClassify(String typeId);

    void setProgressVisibility(int visible);

    void setEmptyVisibility(int visible);

    void openClassList(String title, String class_id);
}
