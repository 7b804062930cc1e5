/*
 * Search button handler: each click logs a search click event under a fixed label counting total
 * clicks, then opens SearchActivity from the main activity.
 */
package com.renledex.introduction.application.module.mian.view;

import android.content.Intent;
import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.module.Search.view.SearchActivity;

class SearchClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    SearchClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_SEARCH_CLICK", "点击总数");
        mainActivity.startActivity(new Intent(mainActivity.activity, SearchActivity.class));
    }
}
