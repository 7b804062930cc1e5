/*
 * Tap handler for the picture ad. It logs the click with the ad title, opens the ad's URL through
 * the presenter, and then releases the presenter, the same call the close button makes.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;

class PopupClickListener implements View.OnClickListener {
    final QqdzzMainViewImpl parent;
    final String title;
    final String url;

    PopupClickListener(QqdzzMainViewImpl parent, String title, String url) {
        this.parent = parent;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_POPUP_CLICK", title);
        parent.activity.presenter.openUrl(url);
        parent.activity.presenter.release();
    }

}
