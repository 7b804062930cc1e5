/*
 * Factory the banner widget calls to get page holders. Each createHolder call builds a new
 * BannerHolder through newHolder.
 */
package com.renledex.introduction.application.qqdzz.mian;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator {
    final QqdzzMainViewImpl parent;

    BannerHolderCreator(QqdzzMainViewImpl parent) {
        this.parent = parent;
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    public BannerHolder newHolder() {
        return new BannerHolder();
    }

}
