/*
 * Presenter for the home screen. It builds POST GsonRequests for the home data, the pop-up ad and
 * the shortcut list, and queues them on the shared BaseApp queue. The results reach a HomeView
 * through small listener classes in this package. Those listeners read and write the
 * package-private view, seconds, timer and countdownTask fields, so the ad countdown state lives
 * here. The remaining methods pass user actions straight to the view.
 */
package com.renledex.introduction.application.module.mian.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.module.mian.model.AdBean;
import com.renledex.introduction.application.module.mian.model.HomeBean;
import com.renledex.introduction.application.module.mian.view.HomeView;
import com.renledex.introduction.application.module.shortcut.model.ShortCutData;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页控制器
 */
public class HomePresenter {
    private final String tag = "HOME_TAG";
    HomeView view;
    /**
     * 广告倒计时秒数
     */
    int seconds = 5;
    /**
     * One Timer per presenter: AdImageListener schedules the countdown on it, and closeAdPopup
     * cancels it. Once cancelled, a java.util.Timer accepts no further tasks.
     */
    Timer timer;
    TimerTask countdownTask;

    public HomePresenter(HomeView view) {
        this.view = view;
        timer = new Timer();
    }

    public void loadHome() {
        Uri.Builder builder = Uri.parse(GameConfig.GAME_INDEX_URL).buildUpon();
        GsonRequest<HomeBean> request = new GsonRequest<HomeBean>(Request.Method.POST, builder.toString(), HomeBean.class,
                null, new HomeResponseListener(this), new HomeErrorListener(this));
        // Tagging lets this request be cancelled as a group with RequestQueue.cancelAll.
        request.setTag(tag);
        BaseApp.getRequestQueue().add(request);
    }

    public void loadAd() {
        Uri.Builder builder = Uri.parse(GameConfig.AD_URL).buildUpon();
        GsonRequest<AdBean> request = new GsonRequest<AdBean>(Request.Method.POST, builder.toString(), AdBean.class,
                null, new AdResponseListener(this), new LogErrorListener(this));
        BaseApp.getRequestQueue().add(request);
    }

    public void loadShortcuts() {
        Uri.Builder builder = Uri.parse(GameConfig.NAVIGATION_URL).buildUpon();
        // The TypeToken subclass supplies the full List<ShortCutData> type, which a plain Class
        // object cannot express because generic types are erased.
        GsonRequest<List<ShortCutData>> request = new GsonRequest<List<ShortCutData>>(Request.Method.POST, builder.toString(),
                new ShortCutTypeToken(this).getType(), null, new ShortcutListListener(this), new LogErrorListener(this));
        request.setTag("SHORTCUT_URL");
        BaseApp.getRequestQueue().add(request);
    }

    /**
     * Hides the pop-up and cancels the timer, which stops any countdown still running.
     */
    public void closeAdPopup() {
        view.hideAdPopup();
        timer.cancel();
    }

    public void openArticle(String articleId) {
        view.openArticle(articleId);
    }

    public void openSquare(int type, int dataId, String name) {
        view.openSquare(type, dataId, name);
    }

    public void openUrl(String url) {
        view.openUrl(url);
    }

    public void handleGameAd(int site, String gameUrl, String gameName, String logoUrl) {
        view.handleGameAd(site, gameUrl, gameName, logoUrl);
    }

    public void setProgressVisibility(int visibility) {
        view.setProgressVisibility(visibility);
    }

    public void setNoNetworkVisibility(int visibility) {
        view.setNoNetworkVisibility(visibility);
    }
}
