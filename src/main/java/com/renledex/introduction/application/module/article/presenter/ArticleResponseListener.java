/*
 * Receives a parsed article from Volley and hands it to the repository's view through
 * onArticleLoaded; the cast assumes the request was built for ArticleBean, as loadArticle does.
 */
package com.renledex.introduction.application.module.article.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.article.model.ArticleBean;

class ArticleResponseListener implements Response.Listener {
    final ArticleRepository presenter;

    ArticleResponseListener(ArticleRepository articleRepository) {
        this.presenter = articleRepository;
    }

    @Override
    public void onResponse(Object response) {
        deliverArticle(((ArticleBean) response));
    }

    public void deliverArticle(ArticleBean bean) {
        presenter.view.onArticleLoaded(bean);
    }

}
