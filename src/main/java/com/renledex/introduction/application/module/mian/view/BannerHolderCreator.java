/*
 * Factory the banner widget calls to build a view holder for each page; every call returns a fresh
 * BannerHolder.
 */
package com.renledex.introduction.application.module.mian.view;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator<BannerHolder> {

    final HomeViewCallback homeViewCallback;

    BannerHolderCreator(HomeViewCallback homeViewCallback) {
        this.homeViewCallback = homeViewCallback;
    }

    @Override
    public BannerHolder createHolder() {
        return new BannerHolder();
    }
}
