/*
 * Page holder for the ConvenientBanner. createView makes an empty FrameLayout that serves as the
 * page container, and UpdateUI fills it for each position with a view that BannerViewFactory
 * builds from the slide's url, with the slide's title on it. UpdateUI relies on createView having
 * run first, because pageView is set there.
 */
package com.renledex.introduction.application.module.mian.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.mian.model.HomeBean;
import com.renledex.introduction.application.utils.BannerViewFactory;

/**
 * 首页轮播图
 */
public class BannerHolder implements Holder<HomeBean.ImgData> {
    private FrameLayout pageView;

    @Override
    public View createView(Context context) {
        pageView = new FrameLayout(context);
        return pageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBean.ImgData data) {
        View view = BannerViewFactory.createBannerView(context, data.url);
        ((TextView) view.findViewById(R.id.title_textView)).setText(data.title);
        // The same container is reused for different positions, so the old content is removed
        // before the new view is added; otherwise slides would stack on top of each other.
        pageView.removeAllViews();
        pageView.addView(view);
    }
}
