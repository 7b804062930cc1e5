/*
 * Volley error callback attached by SearchPresenter.loadKeywords to the keyword request; it holds
 * the presenter that created it.
 */
package com.renledex.introduction.application.module.Search.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchKeysErrorListener implements Response.ErrorListener {

    final SearchPresenter presenter;

    SearchKeysErrorListener(SearchPresenter presenter){

        this.presenter=presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 热词加载失败时不做处理
    }
}
