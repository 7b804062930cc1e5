/*
 * Callbacks the search presenter uses to drive the search screen: progress, suggested keywords,
 * result pages, errors and opening an article by id.
 */
package com.renledex.introduction.application.module.Search.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.Search.model.SearchKeyData;
import com.renledex.introduction.application.module.list.model.ListBean;

import java.util.List;

public interface SearchView {

    void onLoadStart();

    void setProgressVisibility(int visibility);

    void showKeywords(List<SearchKeyData> data);

    void showResults(ListBean bean);

    void showError(VolleyError error);

    void openArticle(String id);

}
