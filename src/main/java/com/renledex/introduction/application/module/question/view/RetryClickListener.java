/*
 * Tapping the empty view reruns the first load: it shows the spinner, resets the page to 1 and
 * requests questions again.
 */
package com.renledex.introduction.application.module.question.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final QuestionActivity activity;

    RetryClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.setProgressVisibility(View.VISIBLE);
        activity.page = 1;
        activity.presenter.loadQuestions(activity.type, activity.dataId, activity.page);
    }
}
