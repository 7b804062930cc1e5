/*
 * Toolbar navigation handler that closes the list activity it was built with by calling finish on
 * each click.
 */
package com.renledex.introduction.application.module.list.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ListArticleActivity activity;

    BackClickListener(ListArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
