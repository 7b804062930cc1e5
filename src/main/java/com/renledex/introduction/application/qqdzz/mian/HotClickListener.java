/*
 * Click handler for the hot grid cells, whose view tag holds the cell's list entity. It logs the
 * click by name, opens the entry through the presenter by type, data id and name, stores the
 * cell's red value under its data id, and then refreshes the hot grid so the stored change can
 * show.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

class HotClickListener implements View.OnClickListener {
    final QqdzzMainViewImpl parent;

    HotClickListener(QqdzzMainViewImpl parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        QqdzzMainBean.HotEntity.ListEntity entity = (QqdzzMainBean.HotEntity.ListEntity) v.getTag();
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_SQUARES_CLICK", entity.getName());
        parent.activity.presenter.openEntry(entity.getType(), entity.getData_id(), entity.getName());
        parent.activity.dbManager.saveGridValue(entity.getData_id(), entity.getRed());
        parent.activity.hotAdapter.notifyDataSetChanged();
    }

}
