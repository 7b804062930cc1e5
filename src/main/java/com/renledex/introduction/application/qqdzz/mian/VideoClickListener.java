/*
 * Click handler for the video grid, where each cell's view tag holds its list entity. The tap is
 * logged by title, and the presenter then opens the entity's tid as an article id.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

class VideoClickListener implements View.OnClickListener {
    final QqdzzMainViewImpl parent;

    VideoClickListener(QqdzzMainViewImpl parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        QqdzzMainBean.VideoEntity.ListEntity entity = (QqdzzMainBean.VideoEntity.ListEntity) v.getTag();
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_VIDEO_CLICK", entity.getTitle());
        parent.activity.presenter.openArticle(entity.getTid());
    }

}
