/*
 * Screen that shows a paged, pull-to-refresh list of articles. onCreate reads the list type, data
 * id and title from the starting intent, builds the views and listeners, then creates a
 * ListPresenter with a ListUiCallback and asks for page 1. The listeners and the callback all
 * share this activity's package-private fields. Load-more raises page, refresh and retry reset it
 * to 1, and the callback rolls it back when a load fails.
 */
package com.renledex.introduction.application.module.list.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.list.presenter.ListPresenter;

public class ListArticleActivity extends AnalyticsActivity {
    ListPresenter presenter;

    PullToRefreshRecyclerView recyclerView;
    ArticleListAdapter adapter;

    CircleProgressBar progressBar;
    View emptyView;

    public static final String EXTRA_TYPE = "KEY_TYPE";
    public static final String EXTRA_DATA_ID = "KEY_DATA_ID";
    public static final String EXTRA_TITLE = "KEY_TITLT";

    /**
     * type and dataId are -1 when the intent lacks the extra, and they are passed unchanged on
     * every load.
     */
    int type;
    int dataId;
    int page = 1;
    private String title;
    ListArticleActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_article);
        // Must be set before initViews, because the listeners built there receive this field and
        // would otherwise hold null.
        activity = this;

        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        dataId = getIntent().getIntExtra(EXTRA_DATA_ID, -1);
        title = getIntent().getStringExtra(EXTRA_TITLE);

        initViews();

        // Created after initViews; the listeners read presenter only when an event fires, so they
        // see it once it is set here.
        presenter = new ListPresenter(new ListUiCallback(this));
        presenter.setProgressVisibility(View.VISIBLE);
        page = 1;
        presenter.loadList(type, dataId, page);
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(activity));

        emptyView = findViewById(R.id.notwork_empty_view);
        emptyView.setOnClickListener(new RetryClickListener(activity));

        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);

        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrrv);
        recyclerView.setSwipeEnable(true);
        CircleLoadMoreView loadMoreView = new CircleLoadMoreView(activity, recyclerView.getRecyclerView());
        loadMoreView.setLoadmoreString(getString(R.string.loadmore));
        // A padding of 100 puts the footer's drawn center 50 pixels below the last row.
        loadMoreView.setLoadMorePadding(100);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOnRefreshListener(new RefreshListener(activity));
        recyclerView.setPagingableListener(new LoadMoreListener(activity));
        recyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        recyclerView.setEmptyView(View.inflate(activity, R.layout.empty_view, null));
        recyclerView.setLoadMoreFooter(loadMoreView);
        recyclerView.getLoadMoreFooter().setOnDrawListener(new LoadMoreDrawListener(activity));
    }
}
