/*
 * Empty-view tap handler that shows the progress bar again and repeats the category request with
 * the type id the activity read at creation.
 */
package com.renledex.introduction.application.module.classify.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ClassifyActivity activity;

    RetryClickListener(ClassifyActivity activity){
        this.activity = activity;
    }

            @Override
            public void onClick(View v) {
                activity.presenter.setProgressVisibility(View.VISIBLE);
                activity.presenter.loadClassify(activity.typeId);
            }
}
