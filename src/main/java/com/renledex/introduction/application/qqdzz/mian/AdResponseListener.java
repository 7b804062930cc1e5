/*
 * Receives the home ad from a Volley request and starts showing it. HTML ads (type 1) appear at
 * once with a 15-second countdown. Other types first load their image through AdImageListener,
 * which then starts the countdown. A null bean shows nothing.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.Response;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.mian.model.AdBean;

class AdResponseListener implements Response.Listener {
    final MainPresenter owner;

    AdResponseListener(MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        AdBean bean = (AdBean) response;
        handleAd(bean);
    }

    public void handleAd(AdBean bean) {
        if (bean != null) {
            if (bean.getType() == 1) {
                // html类型的, 直接加载
                owner.seconds = 15;
                // The first tick comes after 1 s and the next ones every 1 s, so 15 ticks take
                // about 15 s. At zero the task cancels the timer and the view hides the ad.
                owner.countdownTask = new AdCountdownTask(AdResponseListener.this);
                owner.timer.schedule(owner.countdownTask, 1000, 1000);
                owner.view.showAd(null, bean.getTitle(), bean.getUrl(), bean.getType());
            } else {
                // 图片类型需要先加载图片, 加载完成才显示
                ImageCacheManager.getInstance()
                        .requestImage(bean.getImg(), new AdImageListener(AdResponseListener.this, bean));
            }
        }
    }

}
