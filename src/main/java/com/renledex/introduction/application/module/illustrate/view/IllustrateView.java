/*
 * Screen-side operations that the presenter and its request listeners call: title, opening a
 * classify screen, progress and empty-view visibility, and showing loaded data or an error.
 */
package com.renledex.introduction.application.module.illustrate.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.illustrate.model.IllustrateListBean;

public interface IllustrateView {
    public void showTitle(String title);

    public void openClassify(String title, String typeId);

    public void setProgressVisible(int visible);

    public void setEmptyVisible(int visible);

    public void showData(IllustrateListBean bean);

    public void showError(VolleyError error);
}
