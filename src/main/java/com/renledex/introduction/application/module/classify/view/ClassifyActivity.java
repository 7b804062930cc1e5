/*
 * Category screen. onCreate reads the title and type id from the launching intent, binds the
 * toolbar, empty view, progress bar and grid, then builds the presenter around a
 * ClassifyActivityView and starts the first load. Its package-private fields are shared state that
 * the separate listener and view classes read and write directly. The views must therefore exist
 * before the presenter calls back.
 */
package com.renledex.introduction.application.module.classify.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.classify.presenter.ClassifyPresenterImpl;

public class ClassifyActivity extends AnalyticsActivity {
    public static final String KEY_TITLE = "KEY_TITLT";
    public static final String KEY_TYPE_ID = "KEY_TYPE_ID";
    View emptyView;
    CircleProgressBar progressBar;
    GridView gridView;
    String typeId;
    ClassifyAdapter adapter;
    ClassifyPresenterImpl presenter;
    /**
     * Self-reference that helper classes use as a Context for intents, adapters and toasts.
     */
    ClassifyActivity activity;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        activity = this;
        title = getIntent().getStringExtra(KEY_TITLE);
        typeId = getIntent().getStringExtra(KEY_TYPE_ID);
        // Views are bound before the presenter is created, so the progress call just below and any
        // later callback find progressBar, emptyView and gridView set.
        initViews();
        presenter = new ClassifyPresenterImpl(new ClassifyActivityView(this));
        // The progress bar is shown before the request is queued; the view hides it again on
        // either success or error.
        presenter.setProgressVisibility(View.VISIBLE);
        presenter.loadClassify(typeId);
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        emptyView = findViewById(R.id.notwork_empty_view);
        // Tapping the empty view retries the load with the same type id.
        emptyView.setOnClickListener(new RetryClickListener(this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        gridView = (GridView) findViewById(R.id.gridView);
        // Item clicks read from the adapter field, which stays null until the first successful
        // load fills the grid.
        gridView.setOnItemClickListener(new ItemClickListener(this));
    }
}
