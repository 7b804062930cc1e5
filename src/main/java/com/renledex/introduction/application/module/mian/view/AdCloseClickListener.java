/*
 * Click handler for the ad popup's close control; each click asks the main screen's presenter to
 * close the popup.
 */
package com.renledex.introduction.application.module.mian.view;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    AdCloseClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.presenter.closeAdPopup();
    }
}
