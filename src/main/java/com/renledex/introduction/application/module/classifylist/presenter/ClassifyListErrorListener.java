/*
 * Volley error callback for the category list request, which hands any failure to the list
 * presenter's view through onError with no handling of its own.
 */
package com.renledex.introduction.application.module.classifylist.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassifyListErrorListener implements Response.ErrorListener {
    final ClassifyListPresenterImpl presenter;

    ClassifyListErrorListener(ClassifyListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onError(error);
    }

}
