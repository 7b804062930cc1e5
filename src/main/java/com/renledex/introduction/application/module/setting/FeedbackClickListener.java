/*
 * Opens FeedbackActivity when the feedback entry is tapped. The settings activity serves both as
 * the Context for the explicit intent and as the launcher.
 */
package com.renledex.introduction.application.module.setting;

import android.content.Intent;
import android.view.View;

import com.renledex.introduction.application.module.feedback.view.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }
}
