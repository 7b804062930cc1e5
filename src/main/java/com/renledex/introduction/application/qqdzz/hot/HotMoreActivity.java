/*
 * Screen that shows hot items in a three-column grid, loaded from the URL in its launching intent.
 * Its package-private fields are shared with the view callback and the click listeners, which read
 * and replace them directly. The views are set up before the first load, because loading touches
 * the progress bar, empty view and grid. The database helper is closed when the activity is
 * destroyed.
 */
package com.renledex.introduction.application.qqdzz.hot;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.dialog.CircleProgressBar;

public class HotMoreActivity extends AnalyticsActivity {

    /**
     * Intent extra holding the URL of the hot list. It is read once in onCreate and reused for
     * retries.
     */
    public static final String EXTRA_URL = "KEY_URL";
    RecyclerView recyclerView;
    String url;
    DbManager dbManager;
    HotMoreActivity self;
    /**
     * This stays null until the first successful load. The error handler uses that to decide
     * whether to show the empty view.
     */
    HotAdapter hotAdapter;
    HotMorePresenter presenter;
    CircleProgressBar progressBar;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_more);
        self = this;
        url = getIntent().getStringExtra(EXTRA_URL);
        dbManager=new DbManager(self);
        // The views must exist before loadHotData, because showLoading uses the progress bar
        // immediately.
        initViews();
        loadHotData();
    }

    private void loadHotData() {
        // The presenter is created here before the request starts, so it exists by the time the
        // empty view offers a retry.
        presenter = new HotMorePresenter(new HotMoreViewCallback(this));
        presenter.loadHotList(url);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(HotMoreActivity.this));

        emptyView = findViewById(R.id.notwork_empty_view);
        // Tapping the network-empty view retries the same request.
        emptyView.setOnClickListener(new RetryClickListener(HotMoreActivity.this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(self,3));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbManager.close();
    }

}
