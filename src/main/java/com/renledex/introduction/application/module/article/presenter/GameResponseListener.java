/*
 * Receives the parsed game footer from Volley and passes it to the repository's view through
 * onGameLoaded; the cast relies on loadGame having requested ArticleGameBean.
 */
package com.renledex.introduction.application.module.article.presenter;

import com.android.volley.Response;
import com.renledex.introduction.application.module.article.model.ArticleGameBean;

class GameResponseListener implements Response.Listener {
    final ArticleRepository presenter;

    GameResponseListener(ArticleRepository articleRepository) {
        this.presenter = articleRepository;
    }

    @Override
    public void onResponse(Object response) {
        deliverGames(((ArticleGameBean) response));
    }

    public void deliverGames(ArticleGameBean bean) {
        presenter.view.onGameLoaded(bean);
    }

}
