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
        if (game.getSite() == 0) {
            Bitmap bitmap = ImageCacheManager.getInstance().getBitmap(game.getImg());
            UpdateService.DownloadBuilder.create(game.getUrl())
                    .setStoreDir("renledex/apk")
                    .setAppName(game.getName()).setIcon(bitmap).setDownloadSuccessNotificationFlag(-1).setDownloadErrorNotificationFlag(-1)
                    .build(callbacks.activity.activity);
        } else if (game.getSite() == 1) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(0x00200000);
            intent.addFlags(0x00100000);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("TITLE_KEY",game.getName());
            intent.putExtra("URL_KEY", game.getUrl());
            intent.setClass(callbacks.activity.activity, WebActivity.class);
            callbacks.activity.startActivity(intent);
        }
    }
}
