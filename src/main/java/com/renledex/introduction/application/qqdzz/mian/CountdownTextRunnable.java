/*
 * UI-thread step for one countdown tick. It writes the count, formatted by
 * DateUtils.padNumber(count, 2), into the ad countdown label and hides the ad once the count is
 * zero or below.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.renledex.introduction.application.utils.DateUtils;

class CountdownTextRunnable implements Runnable {
    final QqdzzMainViewImpl parent;
    final int count;

    CountdownTextRunnable(QqdzzMainViewImpl parent, int count) {
        this.parent = parent;
        this.count = count;
    }

    @Override
    public void run() {
        parent.activity.adCountdownView.setText(DateUtils.padNumber(count, 2));
        if (count <= 0) {
            parent.hideAd();
        }
    }

}
