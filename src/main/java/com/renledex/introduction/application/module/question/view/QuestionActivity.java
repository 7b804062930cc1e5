/*
 * Screen that lists questions for the type and data id passed in its intent. It shows the local
 * cache first and fetches from the network only when the cache is empty. onCreate reads the
 * extras, wires the views, then builds the presenter around a QuestionViewImpl, whose callbacks
 * reach back into this activity's package fields (adapter, progressBar, emptyView, questionCache,
 * presenter). Searching uses the cache only and rebuilds the adapter on each search, with matches
 * highlighted.
 */
package com.renledex.introduction.application.module.question.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.question.model.QuestionData;
import com.renledex.introduction.application.module.question.presenter.QuestionPresenterImpl;

import java.util.List;

public class QuestionActivity extends AnalyticsActivity {

    public static final String EXTRA_TYPE = "KEY_TYPE";
    public static final String EXTRA_DATA_ID = "KEY_DATA_ID";
    public static final String EXTRA_TITLE = "KEY_TITLT";

    private String title;
    int type;
    int dataId;
    ListView questionListView;
    CircleProgressBar progressBar;
    View emptyView;
    EditText searchEditText;
    QuestionAdapter adapter;
    QuestionActivity activity;
    DbManager questionCache;
    QuestionPresenterImpl presenter;
    /**
     * Page index passed to loadQuestions; it is reset to 1 before every full load.
     */
    int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        activity = this;
        // Missing extras default to -1, and that value is still sent as type or data_id.
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        dataId = getIntent().getIntExtra(EXTRA_DATA_ID, -1);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // initViews must run before the cache lookup below, because it is what creates
        // questionCache.
        initViews();
        // Created after initViews, so callbacks routed through QuestionViewImpl find the views
        // already bound.
        presenter = new QuestionPresenterImpl(new QuestionViewImpl(this));
        List<QuestionData> list = questionCache.getAllQuestions();
        // A non-empty cache skips the network entirely; a null or empty cache shows the spinner
        // and requests page 1.
        if (list != null && !list.isEmpty()) {
            showList(list);
        } else {
            presenter.setProgressVisibility(View.VISIBLE);
            page = 1;
            presenter.loadQuestions(type, dataId, page);
        }
    }

    /**
     * Replaces the adapter with a fresh one, which also drops any highlight keyword the old
     * adapter held.
     */
    final void showList(List<QuestionData> list) {
        adapter = new QuestionAdapter(activity, list);
        questionListView.setAdapter(adapter);
    }

    private void initViews() {
        questionCache = new DbManager(activity);
        questionListView = (ListView) findViewById(R.id.listView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new QuestionBackListener(this));
        emptyView = findViewById(R.id.notwork_empty_view);
        // Tapping the empty-state view retries the network load.
        emptyView.setOnClickListener(new RetryClickListener(this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        searchEditText = (EditText) findViewById(R.id.editText);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.search_imageView).setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Runs from the search icon or from the keyboard search or Enter action. An empty keyword
     * after trimming shows a prompt and restores the full cached list. Otherwise matching cached
     * questions are shown with the keyword highlighted; when nothing matches, the current list
     * stays as it is.
     */
    void search() {
        String keyword = searchEditText.getText().toString().trim();
        if (keyword.length() == 0) {
            Toast.makeText(activity,"请输入关键字搜索", Toast.LENGTH_LONG).show();
            List<QuestionData> list = questionCache.getAllQuestions();
            if (list != null && !list.isEmpty()) {
                showList(list);
            }
        } else {
            presenter.setProgressVisibility(View.VISIBLE);
            List<QuestionData> list = questionCache.searchQuestions(keyword);
            if (list != null && !list.isEmpty()) {
                showList(list);
                // Must come after showList, because showList replaces the adapter and the keyword
                // is set on the new one.
                adapter.setHighlight(keyword);
                Toast.makeText(activity,"搜索完成", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity,"无搜索结果", Toast.LENGTH_LONG).show();
            }
            // The spinner is hidden once the cached search has returned, whatever its result.
            presenter.setProgressVisibility(View.GONE);
        }
    }
}
