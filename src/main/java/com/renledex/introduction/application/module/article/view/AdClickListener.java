/*
 * Handles a tap on the game button of an article's game card. It records a click event named after
 * the game, then either starts a download of the game's URL or opens that URL in WebActivity,
 * depending on the game's site value. It reaches the hosting activity through the
 * ArticleViewCallbacks it was built with.
 */
package com.renledex.introduction.application.module.article.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.stats.event.EventTracker;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.article.model.ArticleGameBean;
import com.renledex.introduction.application.module.setting.update.UpdateService;
import com.renledex.introduction.application.module.shortcut.view.WebActivity;

class AdClickListener implements View.OnClickListener {
    final ArticleViewCallbacks callbacks;
    final ArticleGameBean game;

    AdClickListener(ArticleViewCallbacks callbacks, ArticleGameBean game) {
        this.callbacks = callbacks;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        EventTracker.trackEvent(BaseApp.getAppContext(),"ARTICLE_ADVERTISEMENT_CLICK", game.getName());
        // Site 0 means download: the icon is taken from the image cache by the game's image URL,
        // and the file is stored in a fixed directory under the game's name. A site value other
        // than 0 or 1 does nothing beyond recording the event.
        if (game.getSite() == 0) {
            Bitmap bitmap = ImageCacheManager.getInstance().getBitmap(game.getImg());
            UpdateService.DownloadBuilder.create(game.getUrl())
                    .setStoreDir("renledex/apk")
                    .setAppName(game.getName()).setIcon(bitmap).setDownloadSuccessNotificationFlag(-1).setDownloadErrorNotificationFlag(-1)
                    .build(callbacks.activity.activity);
        } else if (game.getSite() == 1) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(WebActivity.EXTRA_TITLE,game.getName());
            intent.putExtra(WebActivity.EXTRA_URL, game.getUrl());
            intent.setClass(callbacks.activity.activity, WebActivity.class);
            callbacks.activity.startActivity(intent);
        }
    }
}
