/*
 * Material loading spinner whose three constructors all end in init, so instances built in code or
 * inflated from XML get the same fixed style.
 */
package com.renledex.introduction.application.dialog;

import android.content.Context;
import android.util.AttributeSet;

public class CircleProgressBar extends com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar {

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Public, so calling it again later reapplies arrow, background, hidden text and the red
     * colour over any settings changed since.
     */
    public void init() {
        setShowArrow(true);
        setCircleBackgroundEnabled(true);
        setShowProgressText(false);
        setColorSchemeResources(android.R.color.holo_red_light);
    }
}
