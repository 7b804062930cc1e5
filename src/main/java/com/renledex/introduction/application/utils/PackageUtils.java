/*
 * Static helpers around PackageManager: reading this app's own package info, label, version and
 * manifest meta-data; checking whether another package is installed and launching it; and starting
 * an APK install through a FileProvider URI. Each call queries the system afresh, with no caching.
 * Most methods catch and print exceptions and return a fallback instead: null, "", 0, "1.0" or a
 * new Object, depending on the method.
 */
package com.renledex.introduction.application.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

public class PackageUtils {
    /**
     * Flags 0 fills only basic fields such as the version, not activities or signatures; any
     * failure leaves the result null, so callers check before use.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * If packageInfo is null, the NullPointerException is caught and "" is returned.
     */
    public static String getAppName(Context context, PackageInfo packageInfo) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = packageInfo.applicationInfo.loadLabel(packageManager)
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * 查询当前应用程序的签名信息，始终返回空字符串
     */
    public static String getSignatureInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取应用程序版本号
     */
    public static int getVersionCode(Context context) {
        // Catches only NameNotFoundException, so other runtime failures propagate, unlike
        // getVersionCodeOrZero, which catches everything.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取应用程序版本名称
     */
    public static String getVersionName(Context context) {
        // Returns "" when the lookup fails, where getVersionNameOrDefault gives "1.0"; a null
        // versionName from the manifest is returned as is.
        String versionName = "";
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static Object getMetaData(Context context, String key) {
        Object data = null;
        try {
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo info = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            data = metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key, or a null meta-data bundle when the manifest declares none (its
        // NullPointerException is caught), ends as a fresh Object, so callers never get null but
        // cannot match the fallback by identity.
        return data == null ? new Object() : data;
    }

    /**
     * 获取应用程序版本号，失败时返回0
     */
    public static int getVersionCodeOrZero(Context context) {

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Any exception yields "1.0"; a null versionName is still returned as null.
     */
    public static String getVersionNameOrDefault(Context context) {

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0";
    }

    /**
     * A null context makes getPackageName throw, which the catch turns into "".
     */
    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }


    public static int getMetaDataInt(Context context, String key) {
        int integer = 0;
        try {
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo info = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.getInt yields 0 for an absent key and for a value stored as another type, so
            // 0 cannot tell unset from a real zero; a null bundle also ends at 0.
            integer = metaData.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return integer;
    }

    public static boolean isInstalled(Context context, String packageName) {
        // A null or empty name returns false without querying; otherwise every installed package
        // is fetched and compared by exact, case-sensitive name, so cost grows with the number
        // installed.
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void launchApp(Context context, String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                PackageManager pm = context.getPackageManager();
                // This gives null for a package not installed or without a launcher activity;
                // startActivity then throws and the catch ends the call with nothing started.
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void installApkFromPath(Context context, String apkPath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets a non-Activity context start the installer, and the read grant lets
            // the installer open the content URI from FileProvider.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".fileprovider" (a.b gives a.b.fileprovider);
            // it must match a manifest provider and the APK must lie under its configured paths,
            // or getUriForFile throws and the catch skips the install.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath)),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void installApkFromFile(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Same steps as installApkFromPath for a File already in hand, under the same
            // authority and path rules.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getSdkVersion() {
        // Build.VERSION.SDK holds the API level as text; e.g. "28" parses to 28, the same number
        // as SDK_INT.
        return Integer.parseInt(Build.VERSION.SDK);
    }
}
