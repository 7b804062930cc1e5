/*
 * Toolbar navigation handler that closes the question screen by finishing its activity.
 */
package com.renledex.introduction.application.module.question.view;

import android.view.View;

class QuestionBackListener implements View.OnClickListener {
    final QuestionActivity activity;

    QuestionBackListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
