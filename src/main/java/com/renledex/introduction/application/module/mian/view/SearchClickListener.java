package com.renledex.introduction.application.module.mian.view;

import android.content.Intent;
import android.view.View;

import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.module.Search.view.SearchActivity;

class SearchClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    SearchClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        com.stats.event.EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_SEARCH_CLICK", "点击总数");
        Intent seartchIntent = new Intent(mainActivity.activity, SearchActivity.class);
        mainActivity.startActivity(seartchIntent);
    }
}
