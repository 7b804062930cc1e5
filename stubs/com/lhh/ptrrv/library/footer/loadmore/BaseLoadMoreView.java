/* Stand-in for the PullToRefreshRecyclerView library: the "loading more" footer, drawn as an item decoration
 * below the last item, written for this app from its callers. Only the members this app calls. */
package com.lhh.ptrrv.library.footer.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseLoadMoreView extends RecyclerView.ItemDecoration {

    public interface OnDrawListener {
        boolean onDrawLoadMore(Canvas c, RecyclerView parent);
    }

    private final RecyclerView recyclerView;
    private String loadmoreString = "Loading...";
    private int loadMorePadding;
    private OnDrawListener onDrawListener;
    private boolean shown;

    public BaseLoadMoreView(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        loadMorePadding = Math.round(50 * context.getResources().getDisplayMetrics().density);
    }

    public void setLoadmoreString(String loadmoreString) {
        this.loadmoreString = loadmoreString;
    }

    public String getLoadmoreString() {
        return loadmoreString;
    }

    public void setLoadMorePadding(int padding) {
        loadMorePadding = padding;
    }

    public int getLoadMorePadding() {
        return loadMorePadding;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        onDrawListener = listener;
    }

    /** Shows or hides the footer; called by PullToRefreshRecyclerView. */
    public void setShown(boolean shown) {
        if (this.shown == shown) {
            return;
        }
        this.shown = shown;
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.isComputingLayout()) {
            // decorations cannot be invalidated during a layout pass; do it right after
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.invalidateItemDecorations();
                }
            });
        } else {
            recyclerView.invalidateItemDecorations();
        }
    }

    /** Default drawing: keeps redrawing while shown so subclasses can animate. */
    public void onDrawLoadMore(Canvas c, RecyclerView parent) {
        ViewCompat.postInvalidateOnAnimation(parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!shown || parent.getChildCount() == 0) {
            return;
        }
        if (onDrawListener != null && onDrawListener.onDrawLoadMore(c, parent)) {
            return;
        }
        onDrawLoadMore(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!shown || adapter == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1) {
            outRect.bottom = loadMorePadding;
        }
    }
}
