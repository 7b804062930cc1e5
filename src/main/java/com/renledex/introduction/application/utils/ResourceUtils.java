/*
 * Resolves resource ids at runtime from a type name and a resource name inside the app's own
 * package, with one thin wrapper per type, and reports the screen size in pixels. The TYPE_
 * constants are the type names Android uses in R classes and XML references.
 */
package com.renledex.introduction.application.utils;

import android.content.Context;

public class ResourceUtils {
    private static final String EMPTY = "";
    public static final String TYPE_STRING = "string";
    public static final String TYPE_STYLE = "style";
    public static final String TYPE_MIPMAP = "mipmap";
    public static final String TYPE_ANIM = "anim";
    public static final String TYPE_DRAWABLE = "drawable";
    public static final String TYPE_ID = "id";
    public static final String TYPE_LAYOUT = "layout";

    public static int getIdentifier(Context context, String type, String name) {
        int result = 0;
        try {
            // Resources.getIdentifier returns 0 when nothing matches and the catch also gives 0,
            // so callers test for 0; e.g. getDrawableId(context, "icon") looks up drawable/icon in
            // this package, by name at runtime, which is slower than an R field.
            result = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, TYPE_DRAWABLE, name);
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, TYPE_MIPMAP, name);
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, TYPE_ANIM, name);
    }

    public static int getViewId(Context context, String name) {
        return getIdentifier(context, TYPE_ID, name);
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, TYPE_LAYOUT, name);
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, TYPE_STYLE, name);
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, TYPE_STRING, name);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
