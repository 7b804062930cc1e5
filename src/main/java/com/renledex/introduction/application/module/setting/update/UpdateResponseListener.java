/*
 * Volley success callback for the update check. It hides the progress bar, compares the server's
 * version code with the installed one and either opens the update dialog or, for manual checks,
 * shows a toast.
 */
package com.renledex.introduction.application.module.setting.update;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.renledex.introduction.application.module.setting.update.model.AppVersionBean;
import com.renledex.introduction.application.utils.PackageUtils;

/**
 * 请求响应回调
 */
class UpdateResponseListener implements Response.Listener<AppVersionBean> {
    final UpdateChecker updater;

    UpdateResponseListener(UpdateChecker updater) {
        this.updater = updater;
    }

    @Override
    public void onResponse(AppVersionBean appVersionBean) {
        this.handleVersionResult(appVersionBean);
    }

    /**
     * A null result is treated like a network failure. A newer version_code is stored on the
     * checker before showUpdateDialog runs, because the confirm listener reads its url. For
     * example, server 12 and installed 11 opens the dialog. Server 11 and installed 11 shows the
     * up-to-date toast, and only on a manual check. An automatic check with no new version shows
     * nothing.
     */
    public void handleVersionResult(final AppVersionBean appVersion) {
        if (updater.progressBar != null)
            updater.progressBar.setVisibility(View.GONE);
        if (appVersion == null) {
            if (updater.manualCheck)
                Toast.makeText(updater.context, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u6d4b\u7f51\u7edc\u8bbe\u7f6e\uff0c\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
        } else {
            if (appVersion.version_code > PackageUtils.getVersionCode(updater.context)) { // 发现新版本
                updater.versionBean = appVersion;
                updater.showUpdateDialog();
            } else if (updater.manualCheck) { // 手动检查时提示已是最新版本
                Toast.makeText(updater.context, "\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
