/* Stand-in for the ConvenientBanner library: a small auto-turning page banner with a dot indicator,
 * written for this app from its callers. Only the members this app calls. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub pages change only through the startTurning timer and there is no touch paging,
 * whereas the library's banner is built on a ViewPager that the user can also swipe.
 */
public class ConvenientBanner extends FrameLayout {

    private final FrameLayout pageContainer;
    private final LinearLayout indicatorLayout;
    private final List<View> pages = new ArrayList<View>();
    private final List<ImageView> dots = new ArrayList<ImageView>();
    private int[] indicatorIds;
    private int currentItem;
    private int scrollDuration = 300;
    private boolean canLoop = true;
    private boolean turning;
    private long turningInterval;
    private OnItemClickListener onItemClickListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            if (pages.size() > 1) {
                if (!canLoop && currentItem == pages.size() - 1) {
                    turning = false;
                    return;
                }
                showPage((currentItem + 1) % pages.size(), true);
            }
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageContainer = new FrameLayout(context);
        addView(pageContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);

        // In this stub a tap anywhere on the banner reports the current page index, instead of
        // coming from each page's own view as in the library.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && !pages.isEmpty()) {
                    onItemClickListener.onItemClick(currentItem);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List data) {
        pageContainer.removeAllViews();
        pages.clear();
        currentItem = 0;
        if (data != null) {
            Context context = getContext();
            for (int i = 0; i < data.size(); i++) {
                Holder holder = (Holder) holderCreator.createHolder();
                View page = holder.createView(context);
                holder.UpdateUI(context, i, data.get(i));
                page.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                pageContainer.addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pages.add(page);
            }
        }
        buildIndicator();
        return this;
    }

    public void setPageIndicator(int[] drawableIds) {
        indicatorIds = drawableIds;
        buildIndicator();
    }

    public void setScrollDuration(int ms) {
        scrollDuration = ms;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void startTurning(long ms) {
        stopTurning();
        turning = true;
        turningInterval = ms;
        postDelayed(turnTask, ms);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void showPage(int position, boolean animate) {
        if (position == currentItem || position < 0 || position >= pages.size()) {
            return;
        }
        View outgoing = pages.get(currentItem);
        View incoming = pages.get(position);
        if (animate && scrollDuration > 0) {
            // start the animation first so the hidden page keeps drawing while it slides out
            outgoing.startAnimation(slide(0f, -1f));
            incoming.startAnimation(slide(1f, 0f));
        }
        outgoing.setVisibility(View.GONE);
        incoming.setVisibility(View.VISIBLE);
        currentItem = position;
        updateIndicator();
    }

    private Animation slide(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(scrollDuration);
        return animation;
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        dots.clear();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int gap = dp(4);
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorLayout.addView(dot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dots.add(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == currentItem ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
