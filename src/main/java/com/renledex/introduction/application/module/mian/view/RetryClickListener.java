/*
 * Retry button handler: shows the progress indicator first, then asks the presenter to reload the
 * home data.
 */
package com.renledex.introduction.application.module.mian.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    RetryClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.presenter.setProgressVisibility(View.VISIBLE);
        mainActivity.presenter.loadHome();
    }
}
