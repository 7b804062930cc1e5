/*
 * Click handler for the ad popup image, carrying the title and URL of the ad shown. A click logs
 * an event with the title, opens the URL, then closes the popup.
 */
package com.renledex.introduction.application.module.mian.view;

import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;

class PopupClickListener implements View.OnClickListener {

    final HomeViewCallback homeViewCallback;

    final String title;
    final String url;

    PopupClickListener(HomeViewCallback homeViewCallback, String title, String url) {
        this.homeViewCallback = homeViewCallback;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_POPUP_CLICK", title);
        homeViewCallback.mainActivity.presenter.openUrl(url);
        homeViewCallback.mainActivity.presenter.closeAdPopup();
    }
}
