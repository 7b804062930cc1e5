/*
 * Volley success callback for the category list request. onResponse passes the parsed list through
 * deliverData to the view's onDataLoaded unchanged, without checking it for null or emptiness.
 */
package com.renledex.introduction.application.module.classifylist.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.classifylist.model.ClassifyListData;

import java.util.List;

class ClassifyListResponseListener implements Response.Listener<List<ClassifyListData>> {
    final ClassifyListPresenterImpl presenter;

    ClassifyListResponseListener(ClassifyListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(List<ClassifyListData> data) {
        deliverData(data);
    }

    public void deliverData(List<ClassifyListData> data) {
        presenter.view.onDataLoaded(data);
    }
}
