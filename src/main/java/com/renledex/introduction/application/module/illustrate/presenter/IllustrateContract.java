/*
 * Lists what the illustrate screen asks of its presenter: loading one page of grid data and
 * passing on title, navigation and visibility changes.
 */
package com.renledex.introduction.application.module.illustrate.presenter;

public interface IllustrateContract {
    public void loadData(int type, int data_id, int page);

    public void showTitle(String title);

    public void openClassify(String title, String typeId);

    public void setProgressVisible(int visible);

    public void setEmptyVisible(int visible);

}
