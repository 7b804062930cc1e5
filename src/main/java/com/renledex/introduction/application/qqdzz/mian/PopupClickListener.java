package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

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
        com.stats.event.EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_POPUP_CLICK", title);
        parent.activity.presenter.showError(url);
        parent.activity.presenter.release();
    }

}
