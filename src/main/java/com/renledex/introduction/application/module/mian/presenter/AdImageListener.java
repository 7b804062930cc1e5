/*
 * Image callback for the pop-up ad. When a bitmap is present, it starts the countdown on the
 * HomePresenter's shared timer and shows the pop-up; load errors are ignored.
 */
package com.renledex.introduction.application.module.mian.presenter;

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
        // Volley's ImageLoader can call onResponse first with an empty container before the image
        // is ready, so the pop-up and the countdown start only on a call that carries a bitmap.
        if (imageContainer.getBitmap() != null) {
            HomePresenter presenter = parent.presenter;
            presenter.countdownTask = new AdCountdownTask(presenter);
            // The first tick comes after one second and later ticks every second, so the countdown
            // text changes once per second.
            presenter.timer.schedule(presenter.countdownTask, 1000, 1000);
            presenter.view.showAdPopup(imageContainer.getBitmap(), bean.getTitle(), bean.getUrl());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
