/*
 * Search button handler: records a search-click event with the stats tracker, then starts the
 * search screen, using the activity's stored self-reference as Context.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Intent;
import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.module.Search.view.SearchActivity;

class SearchClickListener implements View.OnClickListener {
  final QqdzzMainActivity activity;

  SearchClickListener(QqdzzMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_SEARCH_CLICK", "点击总数");
    Intent intent = new Intent(activity.activity, SearchActivity.class);
    activity.startActivity(intent);
  }
}
