package com.renledex.introduction.application.qqdzz.mian;

import java.util.TimerTask;

class AdImageCountdownTask extends TimerTask {
    final AdImageListener parent;

    AdImageCountdownTask(AdImageListener listener) {
        parent = listener;
    }

    public void run() {
        parent.parent.owner.pageSize--;
        parent.parent.owner.view.updateCountdown(parent.parent.owner.pageSize);
        if (parent.parent.owner.pageSize <= 0) {
            parent.parent.owner.timer.cancel();
        }
    }

}
