/*
 * Error callback of the question request: any Volley failure is passed unchanged to the
 * presenter's view through showError.
 */
package com.renledex.introduction.application.module.question.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QuestionErrorListener implements Response.ErrorListener {
    final QuestionPresenterImpl presenter;

    QuestionErrorListener(QuestionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.showError(error);
    }
}
