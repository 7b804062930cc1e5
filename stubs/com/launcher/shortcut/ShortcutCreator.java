/*
 * Stand-in for the launcher shortcut library: adds a desktop shortcut named name that starts
 * intent, handing on to Android's shortcut API through the support library's
 * ShortcutManagerCompat (a pinned shortcut, or the launcher's install broadcast before API 26).
 */
package com.launcher.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

public class ShortcutCreator {

    public static void addShortcut(Context context, Intent intent, String name, boolean duplicate, Bitmap icon) {
        if (!duplicate && ShortcutChecker.isShortcutExist(context, name)) {
            return;
        }
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, name)
                .setShortLabel(name)
                .setIntent(intent);
        if (icon != null) {
            builder.setIcon(IconCompat.createWithBitmap(icon));
        }
        ShortcutManagerCompat.requestPinShortcut(context, builder.build(), null);
    }
}
