/*
 * Handles taps in the game ad grid: looks up the tapped game in the adapter, logs a click event
 * with its name, then passes its site, URL, name and logo to the presenter.
 */
package com.renledex.introduction.application.module.mian.view;

import android.view.View;
import android.widget.AdapterView;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.module.mian.model.HomeBean;

class GameAdClickListener implements AdapterView.OnItemClickListener {

    final MainActivity mainActivity;

    GameAdClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeBean.GameInfoData data = mainActivity.gameAdapter.getGame(position);

        EventTracker.trackEvent(BaseApp.getAppContext(), "HOME_ADVERTISEMENT_CLICK", data.game_name);

        // How the game is launched depends on site; see HomeViewCallback.handleGameAd.
        mainActivity.presenter.handleGameAd(data.site, data.game_url, data.game_name, data.game_logo);
    }
}
