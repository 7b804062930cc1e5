/*
 * Error callback paired with the game footer request; its handler takes no action, so the view is
 * not told when the footer fails to load.
 */
package com.renledex.introduction.application.module.article.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GameErrorListener implements Response.ErrorListener {
    final ArticleRepository presenter;

    GameErrorListener(ArticleRepository articleRepository) {
        this.presenter = articleRepository;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
