/*
 * Volley error callback for the update check. It hides the checker's progress bar if one exists.
 * It shows a long toast only when the user started the check by hand, so automatic checks fail
 * silently.
 */
package com.renledex.introduction.application.module.setting.update;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求异常回调
 */
class UpdateErrorListener implements Response.ErrorListener {
    final UpdateChecker updater;

    UpdateErrorListener(UpdateChecker updater) {
        this.updater = updater;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (updater.progressBar != null)
            updater.progressBar.setVisibility(View.GONE);

        if (updater.manualCheck)
            Toast.makeText(updater.context, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u6d4b\u7f51\u7edc\u8bbe\u7f6e\uff0c\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
    }
}
