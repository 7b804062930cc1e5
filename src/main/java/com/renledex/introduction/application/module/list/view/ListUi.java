/*
 * Operations a list screen exposes: showing or hiding the empty and progress views, taking loaded
 * data or an error, resetting, and opening an article by id.
 */
package com.renledex.introduction.application.module.list.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.list.model.ListBean;

public interface ListUi {
    void reset();

    void setEmptyVisibility(int visibility);

    void onError(VolleyError error);

    void onDataLoaded(ListBean bean);

    void openArticle(String articleId);

    void setProgressVisibility(int visibility);
}
