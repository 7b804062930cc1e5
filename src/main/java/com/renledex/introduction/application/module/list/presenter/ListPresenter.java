/*
 * Requests list pages with the same URL scheme as the illustrate presenter, parses them into
 * ListBean, and forwards other calls to a ListUi. Results come back through ListSuccessListener
 * and ListErrorListener, which call the view's onDataLoaded and onError.
 */
package com.renledex.introduction.application.module.list.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.module.list.model.ListBean;
import com.renledex.introduction.application.module.list.view.ListUi;

public class ListPresenter implements ListContract {
    private final String tag = "LIST_TAG";
    ListUi view;

    public ListPresenter(ListUi view) {
        this.view = view;
    }

    @Override
    public void loadList(int type, int data_id, int page) {
        Uri.Builder builder = Uri.parse(GameConfig.GAME_LIST_URL).buildUpon();
        builder.appendQueryParameter("type", "" + type);
        builder.appendQueryParameter("data_id", "" + data_id);
        builder.appendQueryParameter("page", "" + page);
        String url = builder.toString();
        GsonRequest<ListBean> request = new GsonRequest<>(Request.Method.POST,
                url, ListBean.class, null, new ListSuccessListener(this), new ListErrorListener(this));
        // The LIST_TAG tag groups this presenter's requests in the shared queue, separate from the
        // illustrate requests.
        request.setTag(tag);
        BaseApp.getRequestQueue().add(request);

    }

    @Override
    public void openArticle(String articleId) {
        view.openArticle(articleId);
    }

    @Override
    public void reload() {
        // No request is made here; reloading is left entirely to the view's reset.
        view.reset();
    }

    @Override
    public void setProgressVisibility(int visible) {
        view.setProgressVisibility(visible);
    }

    @Override
    public void setEmptyVisibility(int visible) {
        view.setEmptyVisibility(visible);
    }
}
