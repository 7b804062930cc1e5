/*
 * Grid cell click handler. It reads the item from the view tag, records an analytics event with
 * its name and opens the item's target screen. It then stores the item's red value and refreshes
 * the grid.
 */
package com.renledex.introduction.application.qqdzz.hot;

import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.qqdzz.model.HotData;

class HotItemClickListener implements View.OnClickListener {
    final HotMoreViewCallback callback;

    HotItemClickListener(HotMoreViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        HotData model=(HotData)v.getTag();
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_SQUARES_CLICK", model.getName());
        callback.activity.presenter.view.openTarget(model.getType(), model.getData_id(), model.getName());
        // After saving, the stored value equals the item's red value, so the redraw hides that
        // cell's badge.
        callback.activity.dbManager.saveGridValue(model.getData_id(),model.getRed());
        callback.activity.hotAdapter.notifyDataSetChanged();
    }
}
