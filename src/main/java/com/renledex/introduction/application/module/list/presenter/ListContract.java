/*
 * Calls the list screen makes on its presenter: loading a page, reloading, and passing on article
 * opening and visibility changes.
 */
package com.renledex.introduction.application.module.list.presenter;

public interface ListContract {
    public void loadList(int type, int data_id, int page);

    public void openArticle(String articleId);

    public void reload();

    public void setProgressVisibility(int visible);

    public void setEmptyVisibility(int visible);

}
