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

    private final String articleTag = "ARTICLE_TAG";

    ArticleView view;

    public ArticleRepository(ArticleView articleView) {
        this.view = articleView;
    }

    @Override
    public void loadArticle(String articleId) {
        final Uri uri = Uri.parse(GameConfig.GAME_DETAIL_URL);
        Uri.Builder builder = uri.buildUpon();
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
    public void loadGameList() {
        final Uri uri = Uri.parse(GameConfig.ARTICLE_DETAIL_TYPED_URL);
        Uri.Builder builder = uri.buildUpon();
        GsonRequest request = new GsonRequest<ArticleGameBean>(Request.Method.POST,
                builder.toString(),
                ArticleGameBean.class,
                null,
                new GameResponseListener(this), new GameErrorListener(this));
        request.setTag(articleTag);
        BaseApp.getRequestQueue().add(request);
    }

    @Override
    public void showProgress(int emptyLayoutCircleProgress) {
        view.showProgress(emptyLayoutCircleProgress);
    }

    @Override
    public void showErrorCode(int emptyLayoutNoData) {
        view.showEmptyView(emptyLayoutNoData);
    }

}
