/*
 * Shows a grid of illustrate categories for the type and data id passed in the starting intent.
 * onCreate reads those extras, wires up views and listeners, then creates the presenter with an
 * IllustrateActivityView. It then loads page 1 with the progress bar showing. The package-visible
 * fields are the shared state that the view, adapter and listener classes read and write directly.
 */
package com.renledex.introduction.application.module.illustrate.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.illustrate.presenter.IllustratePresenter;

public class IllustrateGridActivity extends AnalyticsActivity {
    /***********
     * 夹杂参数
     ****************/
    public static final String EXTRA_TYPE = "KEY_TYPE";
    public static final String EXTRA_DATA_ID = "KEY_DATA_ID";
    public static final String EXTRA_TITLE = "KEY_TITLT";
    GridView gridView;
    IllustratePresenter presenter;
    CircleProgressBar progressBar;
    int type;
    int data_id;
    private String title;
    View emptyView;
    IllustrateGridActivity activity;
    /**
     * Stays null until the first successful load; showData uses this to decide whether a failed
     * load should show the empty view.
     */
    IllustrateGridAdapter adapter;
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illustrate_grid);
        activity = this;
        // Missing extras fall back to -1, and that value is still sent as it is in the request
        // query.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        data_id = getIntent().getIntExtra(EXTRA_DATA_ID, -1);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // initViews must run before the presenter is used, because the activity view reaches
        // emptyView and progressBar through these fields.
        initViews();
        presenter = new IllustratePresenter(new IllustrateActivityView(this));
        presenter.setProgressVisible(View.VISIBLE);
        page = 1;
        presenter.loadData(type, data_id, page);
    }

    /**********
     * 初始化视图 *****************
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new IllustrateBackListener(this));

        emptyView = findViewById(R.id.notwork_empty_view);
        emptyView.setOnClickListener(new IllustrateRetryListener(this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new IllustrateItemClickListener(this));
    }

}
