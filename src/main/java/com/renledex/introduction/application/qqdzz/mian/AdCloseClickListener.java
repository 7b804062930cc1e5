/*
 * Click handler for the ad's close button: it asks the main activity's presenter to release and
 * opens nothing.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.view.View;

class AdCloseClickListener implements View.OnClickListener {
    final QqdzzMainViewImpl parent;

    AdCloseClickListener(QqdzzMainViewImpl parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.presenter.release();
    }

}
