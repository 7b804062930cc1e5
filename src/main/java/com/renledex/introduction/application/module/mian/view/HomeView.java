/*
 * Contract the home presenter uses to drive the main screen, implemented by HomeViewCallback.
 */
package com.renledex.introduction.application.module.mian.view;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.mian.model.HomeBean;

public interface HomeView {
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    void setProgressVisibility(int visibility);

    void setNoNetworkVisibility(int visibility);

    void showHome(HomeBean homeBean);

    void showError(VolleyError error);

    void openArticle(String articleId);

    void openSquare(int type, int data_id, String name);

    void onAddShortcut(Bitmap bitmap, String url, String title);

    void showAdPopup(Bitmap bitmap, String title, String url);

    /**
     * Called with the seconds left; the implementation posts each tick to the UI thread.
     */
    void startCountdown(int second);

    void hideAdPopup();

    void openUrl(String url);

    void handleGameAd(int site, String gameUrl, String gameName, String logoUrl);
}
