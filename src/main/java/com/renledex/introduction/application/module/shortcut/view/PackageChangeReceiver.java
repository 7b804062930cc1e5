/*
 * Broadcast receiver for package install and removal. When the installed package is this app
 * itself, it adds a home-screen shortcut to WebActivity under the fixed id "6624", unless a
 * shortcut with that id already exists. Every install and removal is logged with the package name.
 */
package com.renledex.introduction.application.module.shortcut.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.launcher.shortcut.ShortcutChecker;
import com.launcher.shortcut.ShortcutCreator;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.utils.PackageUtils;

public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //接收安装广播
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            // Package broadcasts carry a "package:" URI, so the scheme-specific part is the bare
            // package name needed for the comparison.
            String packageName = intent.getData().getSchemeSpecificPart();
            if (packageName.equals(PackageUtils.getPackageName(BaseApp.getAppContext())))
                installShortcut(context, String.valueOf(6624));
            Log.e("BootReceiver", "\u5b89\u88c5\u4e86:" + packageName + "\u5305\u540d\u7684\u7a0b\u5e8f");
        }
        //接收卸载广播
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            // Unlike the install branch, getDataString keeps the "package:" scheme in the logged
            // value.
            String packageName = intent.getDataString();
            Log.e("BootReceiver", "\u5378\u8f7d\u4e86:" + packageName + "\u5305\u540d\u7684\u7a0b\u5e8f");
        }
    }

    private void installShortcut(Context context, final String id) {
        if (!ShortcutChecker.isShortcutExist(context, id)) {
            Intent intent = createShortcutIntent(context);
            Bitmap shortcutIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ocsplayer);
            ShortcutCreator.addShortcut(context, intent, id, false, shortcutIcon);
        } else {
            Log.e("BootReceiver", "Shortcut is exist!");
        }
    }

    /**
     * The intent carries no URL extra, so WebActivity falls back to its default home page.
     */
    private Intent createShortcutIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setClass(context, WebActivity.class);
        return intent;
    }


}
