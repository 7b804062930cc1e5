/*
 * Handles a tap on a video grid cell: reads the list entity stored in the tapped view's tag,
 * records a click event carrying its title, then asks the presenter's view to open the article for
 * the entity's tid.
 */
package com.renledex.introduction.application.qqdzz.video;

import android.view.View;

import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;
import com.stats.event.EventTracker;

class VideoItemClickListener implements View.OnClickListener {
    final VideoMoreViewCallback callback;

    VideoItemClickListener(VideoMoreViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        QqdzzMainBean.VideoEntity.ListEntity entity = (QqdzzMainBean.VideoEntity.ListEntity) v.getTag();
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_VIDEO_CLICK", entity.getTitle());
        callback.activity.presenter.view.openArticle(entity.getTid());
    }
}
