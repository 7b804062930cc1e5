/*
 * Applies load results to ArticleActivity by writing its views and fields directly. An article
 * fills the title, relative date and styled HTML body, then schedules the related list for one
 * second later. A null article or a load error shows the retry view and a network-error toast. A
 * game result fills the footer either as an ad web page or as a download-or-play card.
 */
package com.renledex.introduction.application.module.article.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.article.model.ArticleBean;
import com.renledex.introduction.application.module.article.model.ArticleGameBean;
import com.renledex.introduction.application.utils.DateUtils;

class ArticleViewCallbacks implements ArticleView {
    final  ArticleActivity activity;

    ArticleViewCallbacks(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProgress(int visibility) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void showEmptyView(int visibility) {
        activity.emptyView.setVisibility(visibility);
    }

    @Override
    public void onArticleLoaded(ArticleBean article) {
        activity.presenter.showProgress(View.GONE);
        // A null article is handled like a network error: progress is hidden, the retry view is
        // shown and a toast appears.
        if (article == null) {
            activity.presenter.showEmptyView(View.VISIBLE);
            Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
        } else {
            {
                // Stored before the message is posted, since showRelatedArticles reads this
                // article's similar-news list when the message arrives.
                activity.article = article;
                activity.titleView.setText(article.title);
                activity.dateView.setText(DateUtils.formatRelative(article.create_time, ""));
                // The body is loaded as HTML text with CONTENT_STYLE in front, using about:blank
                // as the base URL for relative links.
                activity.contentWebView.loadDataWithBaseURL("about:blank", ArticleActivity.CONTENT_STYLE+article.content, "text/html", "utf-8", null);
                // Message what 1 is delivered after 1000 ms; WeakHandler ignores the what value
                // and calls showRelatedArticles.
                activity.handler.sendEmptyMessageDelayed(1,1000);
                activity.presenter.showEmptyView(View.GONE);
            }
        }
    }

    @Override
    public void onLoadError(VolleyError error) {
        activity.presenter.showProgress(View.GONE);
        activity.presenter.showEmptyView(View.VISIBLE);
        Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGameLoaded(final ArticleGameBean game) {
        // Type 1 shows the ad web view with its close button; any other type shows the game card.
        if (game.getType() == 1) {
            activity.findViewById(R.id.article_download_view).setVisibility(View.GONE);
            activity.findViewById(R.id.article_ad_view).setVisibility(View.VISIBLE);
            activity.adWebView = (WebView) activity.findViewById(R.id.article_ad_webciew);
            activity.adWebView.getSettings().setJavaScriptEnabled(true);
            activity.adWebView.loadUrl(game.getUrl());
            activity.findViewById(R.id.article_ad_close_view).setOnClickListener(new AdCloseListener(this));
        } else {
            activity.findViewById(R.id.article_download_view).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.article_ad_view).setVisibility(View.GONE);
            ImageCacheManager.getInstance().displayImage(game.getImg(), activity.gameIcon);
            activity.gameTitleView.setText(game.getName());
            if (game.getWords() != null) {
                StringBuffer buffer = new StringBuffer();
                // Each word is followed by a space, so ["RPG", "Online"] becomes "RPG Online "; a
                // null list leaves the detail text unchanged.
                for (int i = 0; i < game.getWords().size(); i++) {
                    buffer.append(game.getWords().get(i)).append(" ");
                }
                activity.gameDetailView.setText(buffer.toString());
            }

            // Site 1 labels the button "start playing" and any other site labels it "download",
            // although AdClickListener acts only on sites 0 and 1.
            if (game.getSite() == 1) {
                activity.gameButton.setText("开始玩");
            } else {
                activity.gameButton.setText("下载");
            }

            activity.gameButton.setOnClickListener(new AdClickListener(this, game));
        }
        activity.footView.setVisibility(View.VISIBLE);
    }
}
