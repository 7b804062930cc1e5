/*
 * Starts a new version check each time the update entry is tapped, passing UpdateChecker the
 * activity, its spinner and a true flag.
 */
package com.renledex.introduction.application.module.setting;

import android.view.View;

import com.renledex.introduction.application.module.setting.update.UpdateChecker;

class UpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    UpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UpdateChecker checker = new UpdateChecker(activity.activity, activity.progressBar, true);
        checker.checkVersion();
    }
}
