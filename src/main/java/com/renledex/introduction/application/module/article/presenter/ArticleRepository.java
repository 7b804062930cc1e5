/*
 * Loads an article's details and a game footer over HTTP with Volley, and passes progress and
 * empty-view changes on to an ArticleView. Each load builds a POST GsonRequest that is parsed into
 * a bean class, tags it and adds it to the app's shared request queue. The response and error
 * listeners hold this repository and deliver results to its view field. The article and game
 * requests are independent and can finish in either order.
 */
package com.renledex.introduction.application.module.article.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.module.article.model.ArticleBean;
import com.renledex.introduction.application.module.article.model.ArticleGameBean;
import com.renledex.introduction.application.module.article.view.ArticleView;

public class ArticleRepository implements ArticleDataSource {

    /**
     * Both requests share this tag, so they can be cancelled together on the queue through
     * Volley's cancel-by-tag.
     */
    private final String articleTag = "ARTICLE_TAG";

    ArticleView view;

    public ArticleRepository(ArticleView articleView) {
        this.view = articleView;
    }

    @Override
    public void loadArticle(String articleId) {
        Uri.Builder builder = Uri.parse(GameConfig.GAME_DETAIL_URL).buildUpon();
        // The id goes in the query string even though the method is POST; concatenating with an
        // empty string turns a null id into the text null.
        builder.appendQueryParameter("id", "" + articleId);
        GsonRequest request = new GsonRequest<ArticleBean>(Request.Method.POST,
                builder.toString(),
                ArticleBean.class,
                null,
                new ArticleResponseListener(this), new ArticleErrorListener(this));
        request.setTag(articleTag);
        BaseApp.getRequestQueue().add(request);
    }

    @Override
    public void loadGame() {
        // No parameters are added, so the footer request is the same for every article.
        Uri.Builder builder = Uri.parse(GameConfig.ARTICLE_FOOTER_URL).buildUpon();
        GsonRequest request = new GsonRequest<ArticleGameBean>(Request.Method.POST,
                builder.toString(),
                ArticleGameBean.class,
                null,
                new GameResponseListener(this), new GameErrorListener(this));
        request.setTag(articleTag);
        BaseApp.getRequestQueue().add(request);
    }

    @Override
    public void showProgress(int visibility) {
        view.showProgress(visibility);
    }

    @Override
    public void showEmptyView(int visibility) {
        view.showEmptyView(visibility);
    }

}
