/*
 * Runs the same countdown as AdCountdownTask, reaching the presenter through the image listener's
 * parent. It runs on the Timer's thread, which is why updateCountdown posts its work to the UI
 * thread.
 */
package com.renledex.introduction.application.qqdzz.mian;

import java.util.TimerTask;

class AdImageCountdownTask extends TimerTask {
    final AdImageListener parent;

    AdImageCountdownTask(AdImageListener listener) {
        parent = listener;
    }

    public void run() {
        parent.parent.owner.seconds--;
        parent.parent.owner.view.updateCountdown(parent.parent.owner.seconds);
        if (parent.parent.owner.seconds <= 0) {
            parent.parent.owner.timer.cancel();
        }
    }

}
