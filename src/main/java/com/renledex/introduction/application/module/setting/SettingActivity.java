/*
 * Settings screen showing the app version, with entries for feedback, update check and cache
 * clearing. initViews attaches one listener to each entry, and each listener holds this activity.
 * The clear-cache listener shows the spinner and posts a delayed MSG_HIDE_PROGRESS message, which
 * ProgressHandler turns into hiding the spinner again.
 */
package com.renledex.introduction.application.module.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.utils.PackageUtils;

import java.lang.ref.WeakReference;

public class SettingActivity extends AnalyticsActivity {
    /**
     * Message what-code for hiding the spinner after cache clearing; only ProgressHandler reacts
     * to it.
     */
    public static final int MSG_HIDE_PROGRESS = 101;
    /**
     * Self reference that the listeners use as a Context.
     */
    SettingActivity activity;
    CircleProgressBar progressBar;
    ProgressHandler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity = this;
        // A no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so handleMessage may touch views.
        handler = new ProgressHandler(activity);
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.action_settings);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new SettingBackListener(this));
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        TextView versionView = (TextView) findViewById(R.id.check_update_version_text);
        versionView.setText("当前版本"+ PackageUtils.getVersionName(activity));
        findViewById(R.id.feedback_view).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.check_update_view).setOnClickListener(new UpdateClickListener(this));
        findViewById(R.id.clear_cache_view).setOnClickListener(new ClearCacheClickListener(this));
    }

    /**
     * 通过弱引用引用Activity,避免内存泄露
     */
    static class ProgressHandler extends Handler {
        /**
         * Weak, so a message still queued after the screen closes does not keep the activity
         * alive; get() then returns null and the message is ignored.
         */
        private WeakReference<SettingActivity> activityRef;

        public ProgressHandler(SettingActivity activity) {
            activityRef = new WeakReference<SettingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SettingActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_HIDE_PROGRESS:
                        activity.progressBar.setVisibility(View.GONE);
                        break;
                    // Any other what-code is ignored.
                    default:
                        break;
                }
            }
        }
    }
}
