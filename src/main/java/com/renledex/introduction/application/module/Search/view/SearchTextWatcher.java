/*
 * TextWatcher for the SearchActivity input that acts only after each edit: when the text becomes
 * empty, it makes the activity's keyword list visible again.
 */
package com.renledex.introduction.application.module.Search.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 清空搜索框时重新显示热门关键字
        if (s.length() == 0) {
            // Only the empty case is handled; non-empty text leaves the list's visibility as it
            // is.
            activity.keywordRecycler.setVisibility(View.VISIBLE);
        }
    }
}
