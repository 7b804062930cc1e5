/*
 * Closes the grid activity when the toolbar's navigation icon, set up in initViews, is clicked.
 */
package com.renledex.introduction.application.module.illustrate.view;

import android.view.View;

class IllustrateBackListener implements View.OnClickListener {
    final IllustrateGridActivity activity;

    IllustrateBackListener(IllustrateGridActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
