/*
 * Volley error callback for the category request, which hands any failure straight to the
 * presenter's view, so the screen hides progress, shows the empty view and toasts a network
 * message.
 */
package com.renledex.introduction.application.module.classify.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClassifyErrorListener implements Response.ErrorListener {
    final ClassifyPresenterImpl presenter;

    ClassifyErrorListener(ClassifyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.showError(error);
    }

}
