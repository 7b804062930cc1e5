/*
 * Toolbar navigation handler that closes the category screen by finishing its activity when the
 * back icon is tapped.
 */
package com.renledex.introduction.application.module.classify.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ClassifyActivity activity;

    BackClickListener(ClassifyActivity activity){
        this.activity = activity;
    }

            @Override
            public void onClick(View v) {
                activity.finish();
            }
}
