/* Stand-in for the PullToRefreshRecyclerView library: a SwipeRefreshLayout around a RecyclerView with an
 * empty view and load-more paging, written for this app from its callers. Only the members this app calls. */
package com.lhh.ptrrv.library;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lhh.ptrrv.library.footer.loadmore.BaseLoadMoreView;

public class PullToRefreshRecyclerView extends SwipeRefreshLayout {

    public interface PagingableListener {
        void onLoadMoreItems();
    }

    private final FrameLayout container;
    private final RecyclerView recyclerView;
    private View emptyView;
    private RecyclerView.Adapter adapter;
    private BaseLoadMoreView loadMoreFooter;
    private PagingableListener pagingableListener;
    private boolean hasMore;
    private boolean loading;

    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        // lets SwipeRefreshLayout pass the list's disallow-intercept requests through
        ViewCompat.setNestedScrollingEnabled(container, true);
        recyclerView = new RecyclerView(context);
        container.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setSwipeEnable(boolean enable) {
        setEnabled(enable);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(emptyObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    public void setPagingableListener(PagingableListener listener) {
        pagingableListener = listener;
    }

    public void setEmptyView(View view) {
        if (emptyView != null) {
            container.removeView(emptyView);
        }
        emptyView = view;
        if (view != null) {
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    public void setLoadMoreFooter(BaseLoadMoreView footer) {
        if (loadMoreFooter != null) {
            loadMoreFooter.setShown(false);
            recyclerView.removeItemDecoration(loadMoreFooter);
        }
        loadMoreFooter = footer;
        if (footer != null) {
            footer.setShown(loading);
            recyclerView.addItemDecoration(footer);
        }
    }

    public BaseLoadMoreView getLoadMoreFooter() {
        return loadMoreFooter;
    }

    public void setOnRefreshComplete() {
        setRefreshing(false);
    }

    public void onFinishLoading(boolean hasMore, boolean needSetSelection) {
        this.hasMore = hasMore;
        loading = false;
        if (loadMoreFooter != null) {
            loadMoreFooter.setShown(false);
        }
        // needSetSelection is not used by this app
    }

    @Override
    public boolean canChildScrollUp() {
        return recyclerView.getVisibility() == View.VISIBLE && recyclerView.canScrollVertically(-1);
    }

    private void checkLoadMore() {
        if (loading || !hasMore || pagingableListener == null || adapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int count = adapter.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (count > 0 && lastVisible == count - 1) {
            loading = true;
            if (loadMoreFooter != null) {
                loadMoreFooter.setShown(true);
            }
            pagingableListener.onLoadMoreItems();
        }
    }

    private void updateEmptyView() {
        boolean empty = adapter != null && adapter.getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        recyclerView.setVisibility(empty && emptyView != null ? View.GONE : View.VISIBLE);
    }
}
