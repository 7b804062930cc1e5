/*
 * Home screen: onCreate inflates the layout, opens a database manager, wires the views in
 * initViews and then starts loading in initData. Click and refresh handlers are separate classes
 * that hold this activity and read presenter and mainBean only when an event fires, so they can be
 * registered before those fields are set. The presenter reports back through a view implementation
 * built from this activity. Banner paging follows onResume and onPause, onDestroy releases the
 * presenter and closes the database, and leaving takes two back presses within two seconds.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.launcher.shortcut.ShortcutChecker;
import com.launcher.shortcut.ShortcutCreator;
import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.utils.DateUtils;
import com.renledex.introduction.application.utils.PrefsUtils;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.setting.SettingActivity;
import com.renledex.introduction.application.module.setting.update.UpdateChecker;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;
import com.renledex.introduction.application.widget.ListViewForScrollView;

import java.util.Timer;
import java.util.TimerTask;

public class QqdzzMainActivity extends AnalyticsActivity {
  /**
   * Static, so every instance shares it; the first back press sets it and ResetExitFlagTask clears
   * it on a timer thread.
   */
  static Boolean exitHintShown = false;
  DbManager dbManager;
  TextView adCountdownView;
  MainPresenter presenter;
  ListViewForScrollView topGridView;
  ListViewForScrollView hotGridView;
  ListViewForScrollView tujianGridView;
  ListViewForScrollView videoGridView;
  TopGridAdapter topAdapter;
  HotGridAdapter hotAdapter;
  QqdzzMainBean mainBean;
  /**
   * Set to this in onCreate and used by the listeners as their Context.
   */
  QqdzzMainActivity activity;
  SwipeRefreshLayout refreshLayout;
  CircleProgressBar progressBar;
  ConvenientBanner banner;
  View emptyView;
  View adView;
  ImageView adImageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_qqdzz);
    activity = this;
    dbManager = new DbManager(activity);
    initViews();
    initData();
  }

  private void initData() {
    // The presenter must exist before any load call below. The ad, the optional shortcut list and
    // the home data are then queued in that order.
    presenter = new MainPresenter(new QqdzzMainViewImpl(this));
    // 非同一天,检测更新
    if (!DateUtils.formatCurrent("yyyy-MM-dd").equals(PrefsUtils.getString(BaseApp.getAppContext(), PrefsUtils.KEY_SHOW_HOME_AD))) {
      // Runs only when today's date, formatted year-month-day, differs from the string stored
      // under the home ad key, so a stored value equal to today skips the check.
      new UpdateChecker(activity, null, false).checkVersion();
    }
    presenter.loadAd();
    // The shortcut list is requested only while the add-shortcut preference is false, and false is
    // also the default when it is unset.
    if (!PrefsUtils.getBoolean(activity, PrefsUtils.KEY_ADD_SHORT_CUT, false)) {
      presenter.loadShortcuts();
    }
    presenter.loadMain();
  }

  private void initViews() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    setTitle(R.string.app_name);
    toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
    emptyView = findViewById(R.id.notwork_empty_view);
    emptyView.setOnClickListener(new ToolbarClickListener(this));
    progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
    banner = (ConvenientBanner) findViewById(R.id.convenientBanner);
    banner.setOnItemClickListener(new BannerItemClickListener(this));
    // The banner is full width with height width/5*3, and the integer division runs first: a 1082
    // px screen gives 216*3 = 648 px, not 649.
    banner.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtils.getScreenWidth(activity), ResourceUtils.getScreenWidth(activity) / 5 * 3));
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    // The refresh indicator starts spinning while the whole refresh layout is still hidden.
    refreshLayout.setRefreshing(true);
    refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
    refreshLayout.setVisibility(View.GONE);
    findViewById(R.id.search_view).setOnClickListener(new SearchClickListener(this));
    adView = findViewById(R.id.ad_view);
    adImageView = (ImageView) findViewById(R.id.ad_imageview);
    adCountdownView = (TextView) findViewById(R.id.ad_countdown_textView);
    findViewById(R.id.ad_close_view).setOnClickListener(new CloseAdClickListener(this));
    findViewById(R.id.qqdzz_hot_more_view).setOnClickListener(new HotMoreClickListener(this));
    findViewById(R.id.qqdzz_video_more_view).setOnClickListener(new VideoMoreClickListener(this));
    // topGridView
    topGridView = (ListViewForScrollView) findViewById(R.id.qqdzz_top_gridView);
    topGridView.setLayoutManager(new GridLayoutManager(activity, 2));
    hotGridView = (ListViewForScrollView) findViewById(R.id.qqdzz_hot_gridView);
    hotGridView.setLayoutManager(new GridLayoutManager(activity, 3));
    tujianGridView = (ListViewForScrollView) findViewById(R.id.qqdzz_tujian_gridView);
    tujianGridView.setLayoutManager(new GridLayoutManager(activity, 2));
    videoGridView = (ListViewForScrollView) findViewById(R.id.qqdzz_video_gridView);
    videoGridView.setLayoutManager(new GridLayoutManager(activity, 2));

  }

  /**
   * 开始自动翻页
   */
  @Override
  protected void onResume() {
    super.onResume();
    //开始自动翻页
    banner.startTurning(4000);
  }

  @Override
  protected void onPause() {
    super.onPause();
    //停止翻页
    banner.stopTurning();
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_settings) {
      startActivity(new Intent(activity, SettingActivity.class));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // release hides the ad and cancels the presenter's timer. The database is closed after it, so
    // an adapter that holds this manager must not bind rows from here on.
    presenter.release();
    dbManager.close();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only back is acted on; for every key the method returns false, and super.onKeyDown is never
    // called.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBackPress();
    }
    return false;
  }

  private void handleBackPress() {
    // First press shows a hint and schedules a reset in 2000 ms on a new Timer, and a press before
    // that reset finishes the activity. Presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s
    // only show the hint twice.
    if (!exitHintShown) {
      exitHintShown = true;
      Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_LONG).show();
      Timer timer = new Timer();
      TimerTask task = new ResetExitFlagTask(this);
      timer.schedule(task, 2000);
    } else {
      finish();
    }
  }

  /**
   * 创建快捷方式
   */
  final void createShortcut(Context context, Bitmap img, String name, String url) {
    // Skips creation and logs instead when a shortcut with the same name already exists.
    if (!ShortcutChecker.isShortcutExist(context, name)) {
      Intent intent = buildShortcutIntent(context, name, url);
      ShortcutCreator.addShortcut(context, intent, name, false, img);
    } else {
      Log.e("BootReceiver", "Shortcut is exist!");
    }
  }

  private Intent buildShortcutIntent(Context context, String name, String url) {
    // The shortcut fires ACTION_VIEW on the given URL, so whichever app handles that URI is
    // launched.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    return intent;
  }
}
