/*
 * Handles taps on home banner pages: logs a click event with the page title, then asks the
 * presenter to open the article that page points to.
 */
package com.renledex.introduction.application.module.mian.view;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.module.mian.model.HomeBean;

class BannerClickListener implements OnItemClickListener {

    final MainActivity mainActivity;

    BannerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes homeBean.img, the same list handed to the banner as its pages, so the
        // two line up.
        HomeBean.ImgData imgData = mainActivity.homeBean.img.get(position);

        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_BANNER_CLICK", imgData.title);

        mainActivity.presenter.openArticle(imgData.article_id);
    }
}
