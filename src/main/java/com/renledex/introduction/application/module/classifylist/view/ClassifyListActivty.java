/*
 * Screen that shows a grid of entries for the class id passed in the launching Intent. onCreate
 * reads the two extras and builds the views and listeners. It then gives the presenter a callback
 * wrapping this activity and starts the first load with the progress bar shown. The callback and
 * the click listeners reach straight into this activity's package-private fields, so those fields
 * are the screen's shared state. presenter stays null until onCreate runs, and adapter stays null
 * until a load returns a non-null list.
 */
package com.renledex.introduction.application.module.classifylist.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.classifylist.presenter.ClassifyListPresenterImpl;

//分类列表界面
public class ClassifyListActivty extends AnalyticsActivity {
	public static final String EXTRA_TITLE = "KEY_TITLT";
	public static final String EXTRA_CLASS_ID = "KEY_CLASS_ID";
	private String title;
	/**
	 * Self reference that the callback uses as the Context for Toasts and the article Intent.
	 */
	ClassifyListActivty activity;
	/**
	 * Stays null until a non-null list is loaded; the callback checks this to decide whether a
	 * failed load shows the empty view.
	 */
	ClassifyListAdapter adapter;
	String classId;
	ClassifyListPresenterImpl presenter;
	GridView gridView;
	View emptyView;
	CircleProgressBar progressBar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classify_list);
		activity = this;
		classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
		title = getIntent().getStringExtra(EXTRA_TITLE);
		// initViews runs before the presenter exists, so the views the callback touches are in
		// place before any load starts.
		initViews();
		presenter = new ClassifyListPresenterImpl(new ClassifyListCallback(this));
		presenter.setProgressVisibility(View.VISIBLE);
		presenter.loadClassList(classId);
	}

	private void initViews() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		setTitle(title);
		toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
		toolbar.setNavigationIcon(R.mipmap.ic_back);
		toolbar.setNavigationOnClickListener(new ClassifyListBackClickListener(this));
		emptyView = findViewById(R.id.notwork_empty_view);
		// Tapping the empty view retries the same load.
		emptyView.setOnClickListener(new ClassifyListRetryClickListener(this));
		progressBar = (CircleProgressBar)findViewById(R.id.progressBar);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new ClassifyListItemClickListener(this));
	}
}
