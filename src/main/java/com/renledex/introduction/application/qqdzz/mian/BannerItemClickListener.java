/*
 * Handles taps on banner pages. The tapped position indexes the image list of the activity's
 * current main data, the tap is logged as a banner click with the item's title, and the presenter
 * opens that item's article id.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

class BannerItemClickListener implements OnItemClickListener {
    final QqdzzMainActivity activity;

    BannerItemClickListener(QqdzzMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        QqdzzMainBean.ImgEntity entity = activity.mainBean.getImg().get(position);
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_BANNER_CLICK", entity.getTitle());
        activity.presenter.openArticle(entity.getArticle_id());
    }

}
