/*
 * Success callback of the question request: it casts Volley's untyped response to a list of
 * QuestionData and hands it to the presenter's view.
 */
package com.renledex.introduction.application.module.question.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.question.model.QuestionData;

import java.util.List;

class QuestionListListener implements Response.Listener {
    final QuestionPresenterImpl presenter;

    QuestionListListener(QuestionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        deliver((List<QuestionData>) response);
    }
    public void deliver(List<QuestionData> response) {
        // A null list reaches showData unchanged, and showData treats it as a network failure.
        presenter.view.showData(response);
    }
}
