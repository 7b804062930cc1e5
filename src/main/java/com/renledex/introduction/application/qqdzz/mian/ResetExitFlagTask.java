/*
 * Timer task that clears the activity's static exit flag, which ends the window in which a second
 * back press exits.
 */
package com.renledex.introduction.application.qqdzz.mian;

import java.util.TimerTask;

class ResetExitFlagTask extends TimerTask {
  final QqdzzMainActivity activity;

  ResetExitFlagTask(QqdzzMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    QqdzzMainActivity.exitHintShown = false;
  }
}
