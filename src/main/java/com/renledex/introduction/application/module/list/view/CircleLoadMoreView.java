/*
 * Draws the load-more footer below the last visible row as a gray ring, a green arc that grows a
 * little on each redraw, and the footer's text. The arc length comes from progress, a percentage
 * that steps forward on every onDrawLoadMore call. The paint and rectangle are reused across
 * calls, so paint is reset before the text settings are applied.
 */
package com.renledex.introduction.application.module.list.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lhh.ptrrv.library.footer.loadmore.BaseLoadMoreView;

public class CircleLoadMoreView extends BaseLoadMoreView {

    private int radius = 25;
    private int progress = 30;
    private int offsetX = 70;
    private Paint paint = new Paint();
    private RectF arcRect = new RectF();

    public CircleLoadMoreView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void onDrawLoadMore(Canvas canvas, RecyclerView parent) {
        super.onDrawLoadMore(canvas, parent);
        // advance the spinner arc on every redraw
        progress += 5;
        // Progress starts at 30 and steps by 5, so it reaches exactly 100 after 14 redraws and
        // wraps to 0; a start or step that skipped 100 would never wrap.
        if (progress == 100) {
            progress = 0;
        }

        int realStart = parent.getPaddingLeft();
        int realEnd = parent.getMeasuredWidth() - parent.getPaddingRight();

        View lastChild = parent.getChildAt(parent.getChildCount() - 1);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) lastChild.getLayoutParams();

        int startY = lastChild.getBottom();
        startY += params.bottomMargin;

        // This is the footer's vertical center: the bottom of the last child, plus its margin,
        // plus half the load-more padding; for example, a padding of 100 adds 50.
        startY += getLoadMorePadding() / 2;

        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((realEnd - realStart) / 2 - offsetX, startY, radius, paint);

        paint.setColor(Color.GREEN);
        arcRect.set((realEnd - realStart) / 2 - offsetX - radius, startY - radius, (realEnd - realStart) / 2 - offsetX + radius, startY + radius);
        // The arc starts at the top (-90 degrees) and sweeps that percentage of a full turn; for
        // example, progress 50 gives 180 degrees.
        canvas.drawArc(arcRect, -90, (progress / (float) 100) * 360, false, paint);

        paint.reset();
        paint.setStrokeWidth(3);
        paint.setTextSize(40);
        paint.setColor(Color.BLACK);
        canvas.drawText(getLoadmoreString(), (realEnd - realStart) / 2, startY + 10, paint);
    }
}
