/*
 * Shows a two-column grid of videos loaded from a URL given in the launching intent. Its
 * package-private fields are shared with the presenter's view callback and the click listeners,
 * which reach into them to show progress, errors and the list.
 */
package com.renledex.introduction.application.qqdzz.video;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.qqdzz.mian.VideoGridAdapter;

/**
 * 视频更多
 */
public class VideoMoreActivity extends AnalyticsActivity {

    /**
     * Intent extra key holding the URL the list is loaded from, and reloaded from on retry.
     */
    public static final String EXTRA_URL = "KEY_URL";
    RecyclerView recyclerView;
    String url;
    VideoMoreActivity self;
    /**
     * Stays null until the first successful load; showError checks this to decide whether to show
     * the retry view.
     */
    VideoGridAdapter videoAdapter;
    VideoMorePresenter presenter;
    CircleProgressBar progressBar;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_more);
        self = this;
        url = getIntent().getStringExtra(EXTRA_URL);
        // Views must exist before the load starts, because loadVideoList at once calls
        // showLoading, which uses progressBar.
        initViews();
        presenter = new VideoMorePresenter(new VideoMoreViewCallback(this));
        presenter.loadVideoList(url);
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
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        emptyView = findViewById(R.id.notwork_empty_view);
        emptyView.setOnClickListener(new RetryClickListener(this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(self, 2));
    }
}
