/*
 * Pull-to-refresh handler that reloads the home data through the activity's presenter, whose
 * listeners then hide the loading state.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.support.v4.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final QqdzzMainActivity activity;

  MainRefreshListener(QqdzzMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.presenter.loadMain();
  }
}
