/*
 * Handles taps on home squares: logs the square's name, asks the presenter to open the matching
 * screen by type, saves the tapped square to the database and refreshes the grid.
 */
package com.renledex.introduction.application.module.mian.view;

import android.view.View;
import android.widget.AdapterView;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.module.mian.model.HomeBean;

class SquareClickListener implements AdapterView.OnItemClickListener {

    final MainActivity mainActivity;

    SquareClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeBean.Data data = mainActivity.homeGridAdapter.getData(position);
        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_SQUARES_CLICK", data.name);
        mainActivity.presenter.openSquare(data.type, data.data_id, data.name);
        // The grid is redrawn only after the tapped square has been saved.
        mainActivity.db.saveGrid(data);
        mainActivity.homeGridAdapter.notifyDataSetChanged();
    }
}
