/*
 * Builds one banner page: inflates cycleviewpager_view, finds its imageView and asks the shared
 * ImageCacheManager to load the URL into it.
 */
package com.renledex.introduction.application.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;

public class BannerViewFactory {
    public static View createBannerView(Context context, String imgUrl) {
        // With a null parent, the XML root's layout params are not applied until the caller adds
        // the view to a container.
        View view = LayoutInflater.from(context).inflate(R.layout.cycleviewpager_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        ImageCacheManager.getInstance().displayImage(imgUrl, imageView);
        return view;
    }
}
