/*
 * Toolbar navigation handler that leaves the settings screen by finishing its activity.
 */
package com.renledex.introduction.application.module.setting;

import android.view.View;

class SettingBackListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
