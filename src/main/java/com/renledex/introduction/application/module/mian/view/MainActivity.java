/*
 * Home screen activity that wires its views to listener objects, creates a HomePresenter with a
 * HomeViewCallback, and starts the loads. onCreate sets the layout, opens a DbManager and binds
 * views before any request starts, so the views exist when callbacks arrive. The update check and
 * the pop-up ad run when the stored date string differs from today's. The shortcut list is fetched
 * until a preference marks shortcuts as added, and the home data loads on every launch. onDestroy
 * closes the ad pop-up, which cancels the presenter's timer, and closes the database.
 */
package com.renledex.introduction.application.module.mian.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.launcher.shortcut.ShortcutChecker;
import com.launcher.shortcut.ShortcutCreator;
import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.mian.model.HomeBean;
import com.renledex.introduction.application.module.mian.presenter.HomePresenter;
import com.renledex.introduction.application.module.setting.SettingActivity;
import com.renledex.introduction.application.module.setting.update.UpdateChecker;
import com.renledex.introduction.application.utils.DateUtils;
import com.renledex.introduction.application.utils.PrefsUtils;

import java.util.Timer;

/**
 * 首页
 */
public class MainActivity extends AnalyticsActivity {
    /**
     * Static, so the pending-exit flag is shared by every instance of this activity and is not
     * reset when a new one is created.
     */
    static boolean exitPressed = false;
    /**
     * Reference to this activity, set in onCreate and used below as the Context for the database,
     * the update check, preferences, toasts and the settings intent.
     */
    MainActivity activity;
    HomePresenter presenter;
    HomeBean homeBean;
    DbManager db;
    HomeGridAdapter homeGridAdapter;
    GameGridAdapter gameAdapter;
    GridView gridView;
    GridView gameGridView;
    ConvenientBanner bannerView;
    SwipeRefreshLayout swipeRefreshLayout;
    CircleProgressBar progressBar;
    View noNetworkView;
    View adView;
    ImageView adImageView;
    TextView countdownText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // Opened here and closed in onDestroy, so the database lives as long as the activity.
        db = new DbManager(activity);
        // Views are bound before initData, so any presenter callback finds them already in place.
        initViews();
        initData();
    }

    private void initData() {
        presenter = new HomePresenter(new HomeViewCallback(this));
        // 非同一天, 检测更新并显示广告
        if (!DateUtils.formatCurrent("yyyy-MM-dd").equals(PrefsUtils.getString(BaseApp.getAppContext(), PrefsUtils.KEY_SHOW_HOME_AD))) {
            // The gate compares today's yyyy-MM-dd string with the stored KEY_SHOW_HOME_AD value.
            // Whenever they differ, the update check and the ad request both run; when they match,
            // both are skipped for this launch.
            new UpdateChecker(activity, null, false).checkVersion();
            presenter.loadAd();
        }
        // Shortcuts are requested until KEY_ADD_SHORT_CUT reads true; the false default means a
        // fresh install fetches them.
        if (!PrefsUtils.getBoolean(activity, PrefsUtils.KEY_ADD_SHORT_CUT, false)) {
            presenter.loadShortcuts();
        }
        // The progress indicator is shown before the home request goes out, so it is visible for
        // the whole load.
        presenter.setProgressVisibility(View.VISIBLE);
        presenter.loadHome();
    }

    /**
     * Each clickable area gets its own listener object built with this activity, and the ad close
     * area is wired here as well, ahead of any pop-up.
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        noNetworkView = findViewById(R.id.notwork_empty_view);
        noNetworkView.setOnClickListener(new RetryClickListener(this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        findViewById(R.id.search_view).setOnClickListener(new SearchClickListener(this));
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new SquareClickListener(this));
        gameGridView = (GridView) findViewById(R.id.game_gridView);
        gameGridView.setOnItemClickListener(new GameAdClickListener(this));
        bannerView = (ConvenientBanner) findViewById(R.id.convenientBanner);
        bannerView.setOnItemClickListener(new BannerClickListener(this));
        adView = findViewById(R.id.ad_view);
        adImageView = (ImageView) findViewById(R.id.ad_imageview);
        countdownText = (TextView) findViewById(R.id.ad_countdown_textView);
        findViewById(R.id.ad_close_view).setOnClickListener(new AdCloseClickListener(this));
    }

    @Override
    protected void onResume() {
        // The banner turns a page every 4000 ms only while the activity is in the foreground;
        // onPause stops the paging.
        super.onResume();
        //开始自动翻页
        bannerView.startTurning(4000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        bannerView.stopTurning();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens SettingActivity and consumes the event; any other item goes to
        // the superclass.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(activity, SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the countdown task from calling into a view that is being
        // destroyed.
        presenter.closeAdPopup();
        db.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first Back press, the flag is set, a toast appears and a task is scheduled for
        // 2000 ms later; a Back press while the flag is set finishes the activity. Both branches
        // return true, so the default Back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPressed) {
                exitPressed = true;
                Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_LONG).show();
                // A new Timer is created for each first press.
                new Timer().schedule(new ExitFlagResetTask(this), 2000);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 创建快捷方式
     */
    final void addShortcut(Context context, Bitmap bitmap, String url, String title) {
        // Checking for an existing shortcut by title keeps repeated loads from adding duplicates.
        // A new shortcut gets an ACTION_VIEW intent for the url, and the title, the false flag and
        // the bitmap are passed to ShortcutCreator as given.
        if (!ShortcutChecker.isShortcutExist(context, title)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ShortcutCreator.addShortcut(context, intent, title, false, bitmap);
        } else {
            Log.e("MainActivity", "Shortcut is exist!");
        }
    }
}
