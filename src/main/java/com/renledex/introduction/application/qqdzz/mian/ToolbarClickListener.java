/*
 * Toolbar tap handler that asks the presenter to load the home screen data again.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final QqdzzMainActivity activity;

    ToolbarClickListener(QqdzzMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.loadMain();
    }

}
