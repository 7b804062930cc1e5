/*
 * Each run lowers the presenter's shared seconds field and passes the new value to the view, then
 * cancels the shared timer once it reaches zero; starting from 5, the view sees 4, 3, 2, 1, 0.
 */
package com.renledex.introduction.application.module.mian.presenter;

import java.util.TimerTask;

class AdCountdownTask extends TimerTask {
    final HomePresenter presenter;

    AdCountdownTask(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.seconds--;
        presenter.view.startCountdown(presenter.seconds);
        if (presenter.seconds <= 0) {
            presenter.timer.cancel();
        }
    }
}
