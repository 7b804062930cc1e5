/*
 * Drives the home screen. Each load method builds a POST request parsed with Gson, attaches a pair
 * of listeners that report back through the view, and adds the request to the app-wide Volley
 * queue. The open methods only forward navigation to the view. release hides the ad and cancels
 * the timer made in the constructor.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.module.mian.model.AdBean;
import com.renledex.introduction.application.module.shortcut.model.ShortCutData;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainPresenter {
  /**
   * This tag lets the queue find the home request later, for example to cancel it by tag; loadAd
   * sets no tag.
   */
  private final String tag = "MAIN_TAG";
  QqdzzMainView view;
  int seconds = 20;
  Timer timer;
  TimerTask countdownTask;

  public MainPresenter(QqdzzMainView view) {
    this.view = view;
    timer = new Timer();
  }

  public void loadMain() {
    view.showLoading();
    Uri.Builder builder = Uri.parse(GameConfig.QQDZZ_INDEX_URL).buildUpon();
    GsonRequest<QqdzzMainBean> request = new GsonRequest<QqdzzMainBean>(Request.Method.POST, builder.toString(), QqdzzMainBean.class, null, new MainResponseListener(this), new MainErrorListener(this));
    request.setTag(tag);
    BaseApp.getRequestQueue().add(request);
  }

  public void loadShortcuts() {
    Uri.Builder builder = Uri.parse(GameConfig.NAVIGATION_URL).buildUpon();
    // A generic list type cannot be written as a class literal, so a TypeToken subclass supplies
    // List<ShortCutData> to the parser.
    GsonRequest<List<ShortCutData>> request = new GsonRequest<List<ShortCutData>>(Request.Method.POST, builder.toString(), new ShortCutTypeToken(this).getType(),
            null, new ShortcutListListener(this), new LogErrorListener(this));
    request.setTag("SHORTCUT_URL");
    BaseApp.getRequestQueue().add(request);
  }

  public void loadAd() {
    Uri.Builder builder = Uri.parse(GameConfig.AD_URL).buildUpon();
    GsonRequest<AdBean> request = new GsonRequest<AdBean>(Request.Method.POST, builder.toString(), AdBean.class, null, new AdResponseListener(this), new AdErrorListener(this));
    BaseApp.getRequestQueue().add(request);
  }

  public void release() {
    view.hideAd();
    // A cancelled java.util.Timer cannot schedule tasks again, so after release this presenter's
    // timer is finished.
    timer.cancel();
  }

  public void openArticle(String articleId) {
    view.openArticle(articleId);
  }

  public void openEntry(int type, int dataId, String title) {
    view.openEntry(type, dataId, title);
  }

  public void openUrl(String url) {
    view.openUrl(url);
  }
}
