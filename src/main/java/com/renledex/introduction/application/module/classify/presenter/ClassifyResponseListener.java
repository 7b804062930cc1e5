/*
 * Volley success callback for the category request. It passes the parsed list through deliverData
 * to the view's showData, which treats a null list as a failed load.
 */
package com.renledex.introduction.application.module.classify.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.classify.model.ClassifyData;

import java.util.List;

class ClassifyResponseListener implements Response.Listener<List<ClassifyData>> {
    final ClassifyPresenterImpl presenter;

    ClassifyResponseListener(ClassifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(List<ClassifyData> data) {
        deliverData(data);
    }

    public void deliverData(List<ClassifyData> data) {
        presenter.view.showData(data);
    }

}
