/*
 * Closes the ad when clicked by calling the presenter's release, which hides the ad view and
 * cancels the presenter's timer.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

class CloseAdClickListener implements View.OnClickListener {
  final QqdzzMainActivity activity;

  CloseAdClickListener(QqdzzMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.release();
  }
}
