/*
 * Volley image callback for picture ads. When the ad image arrives with a bitmap, it starts the
 * presenter's once-per-second countdown and shows the image ad with the bean's title, URL and
 * type. A load error or an empty bitmap shows nothing.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.renledex.introduction.application.module.mian.model.AdBean;

class AdImageListener implements ImageLoader.ImageListener {
    final AdResponseListener parent;
    final AdBean bean;

    AdImageListener(AdResponseListener parent, AdBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
        // Volley's ImageLoader may call back at once with a null bitmap before the real one
        // arrives, so only a non-null bitmap starts the timer.
        if (imageContainer.getBitmap() != null) {
            parent.owner.countdownTask = new AdImageCountdownTask(AdImageListener.this);
            parent.owner.timer.schedule(parent.owner.countdownTask, 1000, 1000);
            parent.owner.view.showAd(imageContainer.getBitmap(), bean.getTitle(), bean.getUrl(), bean.getType());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

}
