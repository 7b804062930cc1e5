/*
 * Presenter for the search screen: it posts two Volley requests through the app-wide queue and
 * forwards the rest of the contract straight to SearchView. loadKeywords parses a
 * List<SearchKeyData> from the hot-words URL; loadResults parses a ListBean from the search URL.
 * Listener objects built per request hold this presenter and call back into its view field.
 */
package com.renledex.introduction.application.module.Search.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.module.Search.model.SearchKeyData;
import com.renledex.introduction.application.module.Search.view.SearchView;
import com.renledex.introduction.application.module.list.model.ListBean;

import java.util.List;

public class SearchPresenter implements SearchContract{

    SearchView view;
    /**
     * Both request kinds share this tag, so a tag-based cancel on the queue drops pending keyword
     * and result requests together.
     */
    private final String TAG="Search_TAG";

    public SearchPresenter(SearchView view) {
        this.view = view;
    }

    @Override
    public void loadKeywords() {
        Uri.Builder builder= Uri.parse(GameConfig.HOT_WORDS_URL).buildUpon();
        // The TypeToken subclass supplies List<SearchKeyData> as a Type, which a plain Class
        // literal cannot express.
        GsonRequest<List<SearchKeyData>> gsonRequest=new GsonRequest(Request.Method.POST,builder.toString(),
                new SearchKeysTypeToken(this).getType(),null,
                new SearchKeysListener(this),new SearchKeysErrorListener(this));
        gsonRequest.setTag(TAG);
        BaseApp.getRequestQueue().add(gsonRequest);
    }

    @Override
    public void loadResults(String keyWord, int page) {
        Uri.Builder builder=Uri.parse(GameConfig.GAME_SEARCH_URL).buildUpon();
        // Values are URL-encoded and appended after any query the base URL already has; e.g.
        // keyword "boss" and page 2 give GAME_SEARCH_URL?keyword=boss&page=2.
        builder.appendQueryParameter("keyword",keyWord);
        builder.appendQueryParameter("page","" + page);

        GsonRequest<ListBean> gsonRequest=
                new GsonRequest<>(Request.Method.POST,builder.toString(),
                        ListBean.class,null,
                        new SearchResultListener(this),
                        new SearchResultErrorListener(this));
        gsonRequest.setTag(TAG);
        BaseApp.getRequestQueue().add(gsonRequest);
    }

    @Override
    public void openArticle(String articleId) {
        view.openArticle(articleId);
    }

    @Override
    public void onLoadStart() {
        view.onLoadStart();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        view.setProgressVisibility(visibility);
    }
}
