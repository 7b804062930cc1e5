/*
 * Timer task that clears MainActivity's static exitPressed flag when it fires, on the timer's own
 * thread.
 */
package com.renledex.introduction.application.module.mian.view;

import java.util.TimerTask;

class ExitFlagResetTask extends TimerTask {

    final MainActivity mainActivity;

    ExitFlagResetTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        MainActivity.exitPressed = false;
    }
}
