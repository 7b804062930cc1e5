/*
 * Passes a failed article request's Volley error to the repository's view through onLoadError, so
 * the screen can react to the failure.
 */
package com.renledex.introduction.application.module.article.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArticleErrorListener implements Response.ErrorListener {
    final ArticleRepository presenter;

    ArticleErrorListener(ArticleRepository articleRepository) {
        this.presenter = articleRepository;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.onLoadError(error);
    }

}
