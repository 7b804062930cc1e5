/*
 * Callbacks the list presenter drives: progress and empty view visibility, load start, the loaded
 * list or a Volley error, and opening an article by id.
 */
package com.renledex.introduction.application.module.classifylist.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.classifylist.model.ClassifyListData;

import java.util.List;

public interface ClassifyListView {
	void setProgressVisibility(int visibility);

	void onLoadStart();

	void onDataLoaded(List<ClassifyListData> list);

	void setEmptyVisibility(int visibility);

	void onError(VolleyError error);

	void onArticleOpen(String id);
}
