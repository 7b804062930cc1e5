/*
 * Receives the parsed ad and, when it is not null, asks ImageCacheManager for its image, passing
 * an AdImageListener that links back here to reach the presenter; a null ad ends the flow
 * silently.
 */
package com.renledex.introduction.application.module.mian.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.mian.model.AdBean;

class AdResponseListener implements Response.Listener<AdBean> {
    final HomePresenter presenter;

    AdResponseListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(AdBean bean) {
        if (bean != null) {
            // 图片加载完成才显示
            ImageCacheManager.getInstance().requestImage(bean.getImg(), new AdImageListener(this, bean));
        }
    }
}
