/*
 * Timer task that lowers the presenter's ad countdown by one on each run, sends the new value to
 * the view, and cancels the presenter's timer once the value reaches zero or below.
 */
package com.renledex.introduction.application.qqdzz.mian;

import java.util.TimerTask;

class AdCountdownTask extends TimerTask {
    final AdResponseListener parent;

    AdCountdownTask(AdResponseListener listener) {
        parent = listener;
    }

    public void run() {
        parent.owner.seconds--;
        parent.owner.view.updateCountdown(parent.owner.seconds);
        if (parent.owner.seconds <= 0) {
            parent.owner.timer.cancel();
        }
    }

}
