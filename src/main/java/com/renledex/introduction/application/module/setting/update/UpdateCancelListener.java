/*
 * Dialog button handler that holds the update checker but does nothing when its button is clicked.
 */
package com.renledex.introduction.application.module.setting.update;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateChecker updater;

    UpdateCancelListener(UpdateChecker updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
