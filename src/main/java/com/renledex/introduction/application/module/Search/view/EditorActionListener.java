/*
 * Starts a search from the keyboard, where either the IME search action or an Enter key event
 * calls the activity's doSearch.
 */
package com.renledex.introduction.application.module.Search.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    EditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for plain IME actions, so it is checked before its key code is read;
        // returning true consumes the action, and false lets the editor handle it normally.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.doSearch();
            return true;
        }
        return false;
    }

}
