/*
 * Starts a search from the keyboard on the IME search action or an Enter key event. Returning true
 * consumes the action, while false leaves other actions to default handling.
 */
package com.renledex.introduction.application.module.question.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final QuestionActivity activity;

    SearchEditorActionListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for soft-keyboard editor actions, so it is checked before its key code is
        // read.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.search();
            return true;
        }
        return false;
    }
}
