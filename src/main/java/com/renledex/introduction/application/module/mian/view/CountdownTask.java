/*
 * Runnable posted to the UI thread for one countdown tick: shows the remaining seconds padded to
 * two digits, and hides the ad popup once the count reaches zero or below.
 */
package com.renledex.introduction.application.module.mian.view;

import com.renledex.introduction.application.utils.DateUtils;

class CountdownTask implements Runnable {

    final HomeViewCallback homeViewCallback;

    final int seconds;

    CountdownTask(HomeViewCallback homeViewCallback, int seconds) {
        this.homeViewCallback = homeViewCallback;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        homeViewCallback.mainActivity.countdownText.setText(DateUtils.padNumber(seconds, 2));

        if (seconds <= 0) {
            homeViewCallback.hideAdPopup();
        }
    }
}
