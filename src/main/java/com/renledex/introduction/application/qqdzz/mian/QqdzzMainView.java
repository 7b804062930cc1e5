/*
 * Contract between the home-screen presenter and its Android view. It covers loading and error
 * states, rendering the home data, the timed ad popup and its countdown, and navigation to URLs,
 * articles, entries and home-screen shortcuts.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.graphics.Bitmap;

import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

public interface QqdzzMainView {

    void showLoading();

    void hideLoading();

    void showError(String content);

    void showMain(QqdzzMainBean mainBean);

    void showAd(Bitmap bitmap, String title, String url, int adType);

    void hideAd();

    void updateCountdown(int seconds);

    void openUrl(String url);

    /**
     * 添加桌面快捷方式
     * @param bitmap 图标
     * @param url 目标链接
     */
    void addShortcut(Bitmap bitmap, String title, String url);

    /**
     * 打开文章页面
     */
    void openArticle(String articleId);

    void openEntry(int type, int dataId, String title);
}
