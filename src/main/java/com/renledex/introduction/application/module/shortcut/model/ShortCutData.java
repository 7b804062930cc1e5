/*
 * Shortcut entry from the navigation request: ShortcutListListener fetches the logo, then the
 * bitmap, url and title go to the view.
 */
package com.renledex.introduction.application.module.shortcut.model;

/**
 * 桌面快捷方式
 */
public class ShortCutData {
    private String title;
    private String url;
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }
}
