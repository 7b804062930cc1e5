/*
 * Stand-in for the launcher shortcut library: tells whether a desktop shortcut of that name is
 * already pinned, asking Android's own ShortcutManager (API 26 and later).
 */
package com.launcher.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

public class ShortcutChecker {

    public static boolean isShortcutExist(Context context, String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        for (ShortcutInfo info : manager.getPinnedShortcuts()) {
            if (name.equals(info.getId())) {
                return true;
            }
        }
        return false;
    }
}
