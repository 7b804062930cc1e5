/*
 * Click handler for the top grid, whose view tag holds the entry. It logs the tap by title. For
 * type 1 it opens the entry's url value as a web link; for any other type it passes that same
 * value to openArticle as an article id.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

class TopClickListener implements View.OnClickListener {
    final QqdzzMainViewImpl parent;

    TopClickListener(QqdzzMainViewImpl parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        QqdzzMainBean.TopEntity entity = (QqdzzMainBean.TopEntity) v.getTag();
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_TOP_CLICK", entity.getTitle());
        if (entity.getType() == 1) {
            parent.activity.presenter.openUrl(entity.getUrl());
        } else {
            parent.activity.presenter.openArticle(entity.getUrl());
        }
    }

}
