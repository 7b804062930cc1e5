/*
 * Contract the presenter uses to drive the screen: loading state, list or error display, and
 * opening an item's target by type, id and title.
 */
package com.renledex.introduction.application.qqdzz.hot;

import com.renledex.introduction.application.qqdzz.model.HotData;

import java.util.List;

public interface HotMoreView {

    void showHotList(List<HotData> items);

    void showError(String msg);

    void showLoading();

    void hideLoading();

    void openTarget(int type,int id,String title);
}
