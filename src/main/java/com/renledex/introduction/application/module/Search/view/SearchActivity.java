/*
 * Screen where the user types or picks a keyword and browses paged article results. It holds all
 * shared state: the current keyword, the page number, the adapters and the views, which the small
 * listener classes in this package read and change directly. onCreate builds the views, creates a
 * SearchPresenter wired to a SearchListener, then requests the suggested keywords. Searches start
 * from the keyboard, the search icon or a keyword tap, and each sets page to 1 before calling
 * presenter.loadResults.
 */
package com.renledex.introduction.application.module.Search.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.Search.presenter.SearchPresenter;
import com.renledex.introduction.application.module.list.view.ArticleListAdapter;
import com.renledex.introduction.application.module.list.view.CircleLoadMoreView;
import com.renledex.introduction.application.module.list.view.DividerItemDecoration;

public class SearchActivity extends AnalyticsActivity {

    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_TITLE = "KEY_TITLT";
    public static final String KEY_DATA_ID = "KEY_DATA_ID";

    /**
     * Last submitted search term; it stays null until a search starts, which RefreshListener
     * checks before reloading.
     */
    String keyword;
    EditText searchEditText;
    RecyclerView keywordRecycler;
    KeywordAdapter keywordAdapter;
    /**
     * The same object as this, set in onCreate and used as the Context by the listener classes.
     */
    SearchActivity activity;
    /**
     * 1-based number of the results page last requested; load-more increments it, and the result
     * handlers decrement it when a later page fails.
     */
    int page = 1;
    /**
     * Null until the first non-empty results arrive, and set back to null when page 1 comes back
     * empty.
     */
    ArticleListAdapter resultAdapter;
    PullToRefreshRecyclerView refreshView;
    SearchPresenter presenter;
    CircleProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        activity = SearchActivity.this;
        // The views must exist before the presenter is created, because its callbacks write into
        // refreshView, keywordRecycler and progressBar.
        initViews();
        presenter = new SearchPresenter(new SearchListener(this));
        page = 1;
        // Keywords arrive later through SearchListener.showKeywords, which builds keywordAdapter
        // and attaches it to the grid.
        presenter.loadKeywords();
    }

    private void initViews() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("搜索");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);

        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.ptrrv);
        refreshView.setSwipeEnable(true);
        // Footer shown while the next page loads, given the load-more text and a padding of 100.
        CircleLoadMoreView loadMoreView = new CircleLoadMoreView(this, refreshView.getRecyclerView());
        loadMoreView.setLoadmoreString(getString(R.string.loadmore));
        loadMoreView.setLoadMorePadding(100);

        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setOnRefreshListener(new RefreshListener(this));
        refreshView.setPagingableListener(new LoadMoreListener(this));
        refreshView.getRecyclerView().addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refreshView.setEmptyView(View.inflate(this, R.layout.empty_view,null));
        refreshView.setLoadMoreFooter(loadMoreView);
        refreshView.getLoadMoreFooter().setOnDrawListener(new LoadMoreDrawListener(this));
        searchEditText = (EditText) findViewById(R.id.editText);
        searchEditText.setOnEditorActionListener(new EditorActionListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.search_imageView).setOnClickListener(new SearchClickListener(this));
        keywordRecycler = (RecyclerView) findViewById(R.id.search_key_recycleview);
        // Suggested keywords are laid out three per row; their adapter is attached only once they
        // load.
        keywordRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
    }

    void doSearch() {
        // Trimming means input of only spaces counts as empty and shows a prompt instead of
        // sending a request.
        keyword = searchEditText.getText().toString().trim();
        if (keyword.length() == 0) {
            Toast.makeText(activity, "请输入关键字搜索", Toast.LENGTH_LONG).show();
        } else {
            page = 1;
            presenter.setProgressVisibility(View.VISIBLE);
            presenter.loadResults(keyword, page);
        }
    }
}
