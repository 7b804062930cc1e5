/*
 * Click handler for the search icon; it runs the same search as the keyboard action.
 */
package com.renledex.introduction.application.module.question.view;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final QuestionActivity activity;

    SearchClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
