package com.renledex.introduction.application.qqdzz.mian;

import java.util.TimerTask;

class AdCountdownTask extends TimerTask {
    final AdResponseListener parent;

    AdCountdownTask(AdResponseListener listener) {
        parent = listener;
    }

    public void run() {
        parent.owner.pageSize--;
        parent.owner.view.updateCountdown(parent.owner.pageSize);
        if (parent.owner.pageSize <= 0) {
            parent.owner.timer.cancel();
        }
    }

}
