/*
 * Clears local data when the cache entry is tapped: stored files, the questions.db database, the
 * ADD_SHORT_CUT preference key and the Volley response cache.
 */
package com.renledex.introduction.application.module.setting;

import android.view.View;

import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.b.QuestionDbHelper;
import com.renledex.introduction.application.utils.FileUtils;
import com.renledex.introduction.application.utils.PrefsUtils;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressBar.setVisibility(View.VISIBLE);
        FileUtils.clearStorageDir(activity.activity);
        FileUtils.clearDatabase(activity.activity, QuestionDbHelper.DATABASE_NAME);
        PrefsUtils.removeKeyIn(activity.activity, PrefsUtils.PREFS_NAME, PrefsUtils.KEY_ADD_SHORT_CUT);
        BaseApp.getRequestQueue().getCache().clear();
        // The clearing calls above have returned by now; the spinner then stays up for a fixed
        // 2000 ms until ProgressHandler hides it.
        activity.handler.sendEmptyMessageDelayed(SettingActivity.MSG_HIDE_PROGRESS, 2000);
    }
}
