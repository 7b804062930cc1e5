/*
 * Static wrappers around SharedPreferences. Methods without a file name use PREFS_NAME in
 * MODE_PRIVATE, while the From, To and In variants take the file name as an argument. Value
 * getters catch exceptions and return a default ("", 0 or the caller's defValue); put and remove
 * methods call commit, which writes on the calling thread and lets exceptions propagate, while
 * clearByPrefix catches. The pairs getPrefs/getPrefsInstance, getString/getStringValue and
 * putString/putStringValue open the same file and behave alike.
 */
package com.renledex.introduction.application.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.renledex.introduction.application.config.GameConfig;

import java.util.Map;
import java.util.Set;

public class PrefsUtils {
    public static final String KEY_ADD_SHORT_CUT = "ADD_SHORT_CUT";
    public static final String KEY_SHOW_HOME_AD = "SHOW_HOME_AD";
    /**
     * Evaluated once when the class loads, so each game id gets its own file, but a later change
     * in what resolveGameId returns does not move this class to another file.
     */
    public static final String PREFS_NAME = "renledex_gonglve_" + GameConfig.resolveGameId();

    /**
     * Android keeps one SharedPreferences instance per file name within the process, so repeated
     * calls reuse it.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefsInstance(Context context) {
        return context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        String string = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
            // Returns "" for a missing key and, through the catch, when the stored value is not a
            // String.
            string = prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    public static String getStringValue(Context context, String key) {
        String string = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
            string = prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        boolean value = defValue;
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);

            // defValue covers a missing key and, through the catch, a value stored as another
            // type.
            value = prefs.getBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = PrefsUtils
                .getPrefsInstance(context).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and its success flag is dropped.
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        Editor editor = getPrefsInstance(context).edit();
        // A null value removes the key, since Editor.putString with null acts like remove.
        editor.putString(key, value).commit();
    }

    public static void putStringValue(Context context, String key, String value) {
        Editor editor = getPrefsInstance(context).edit();
        editor.putString(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        long value = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
            // 0 is both the default and the result for a non-long value, such as an int stored
            // under the same key.
            value = prefs.getLong(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void putLong(Context context, String key, long value) {
        Editor editor = getPrefsInstance(context).edit();
        editor.putLong(key, value).commit();
    }

    public static void clearByPrefix(Context context, String prefix) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
            // getAll returns a snapshot, so queuing removals on the editor while iterating its
            // keys does not change the map being iterated.
            Map map = prefs.getAll();
            Set<String> keys = map.keySet();
            Editor editor = prefs.edit();
            for (String key : keys) {
                // Prefix "ad_" removes "ad_home" and "ad_list" but keeps "home_ad"; an empty
                // prefix removes every key, and a null prefix throws on the first key, so commit
                // is never reached and nothing is removed.
                if (key.startsWith(prefix)) {
                    editor.remove(key);
                }
            }
            // All removals go out in one commit, so the file is written once.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for any stored value type; an unknown file name yields empty preferences, so the answer
     * is false.
     */
    public static boolean containsKeyIn(Context ctx, String name,
                                        String key) {
        SharedPreferences prefs = getPrefsByName(ctx, name);
        return prefs.contains(key);
    }

    public static void removeKeyIn(Context ctx, String name,
                                   String key) {
        SharedPreferences prefs = getPrefsByName(ctx, name);
        Editor editor = prefs.edit();
        // Removing an absent key still commits, leaving the file unchanged.
        editor.remove(key).commit();
    }

    public static SharedPreferences getPrefsByName(Context context,
                                                   String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getStringFrom(Context context, String name,
                                       String what, String defValue) {
        String string = defValue;
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    name, Context.MODE_PRIVATE);
            // defValue is returned for a missing key or, through the catch, a value of another
            // type.
            string = preferences.getString(what, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

    public static void putStringTo(Context context, String name,
                                   String what, String value) {
        Editor editor = context.getSharedPreferences
                (name, Context.MODE_PRIVATE).edit();
        editor.putString(what, value).commit();
    }

    public static boolean getBooleanFrom(Context context, String name,
                                         String what, boolean defValue) {
        boolean result = defValue;
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    name, Context.MODE_PRIVATE);
            result = preferences.getBoolean(what, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void putBooleanTo(Context context, String name,
                                    String what, boolean value) {
        Editor editor = context.getSharedPreferences
                (name, Context.MODE_PRIVATE).edit();
        editor.putBoolean(what, value).commit();
    }

    public static int getIntFrom(Context context, String name,
                                 String what, int defValue) {
        int result = defValue;
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    name, Context.MODE_PRIVATE);
            // Int-only read: a long or string stored under what yields defValue, e.g. a stored 5L
            // returns defValue, not 5.
            result = preferences.getInt(what, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void putIntTo(Context context, String name,
                                String what, int value) {
        Editor editor = context.getSharedPreferences
                (name, Context.MODE_PRIVATE).edit();
        editor.putInt(what, value).commit();
    }
}
