/*
 * Dialog button handler that starts downloading the new APK from the URL in the checker's version
 * info. The checker's versionBean must already be set, which the response listener does before it
 * shows the dialog.
 */
package com.renledex.introduction.application.module.setting.update;

import android.content.DialogInterface;

/**
 * 更新对话框点击事件
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateChecker updater;

    UpdateConfirmListener(UpdateChecker updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 开始更新
        UpdateService.DownloadBuilder.create(updater.versionBean.url)
                .setStoreDir("gamehub/apk")
                .setDownloadSuccessNotificationFlag(-1)
                .setDownloadErrorNotificationFlag(-1)
                .build(updater.context);

    }
}
