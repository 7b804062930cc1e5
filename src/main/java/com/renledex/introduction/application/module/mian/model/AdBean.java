/*
 * Fields read by the ad listeners: the image at img is fetched first, and title and url reach the
 * view only after that image arrives.
 */
package com.renledex.introduction.application.module.mian.model;

/**
 * 首页弹出广告
 */
public class AdBean {
    private String title;
    private String url;
    private int type;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
