/*
 * Builds the list request for the illustrate grid and passes every other call straight to the view
 * it was built with. loadData adds type, data_id and page as query parameters to GAME_LIST_URL and
 * sends a POST through the shared app request queue. The success and error listeners then report
 * the outcome to the view, which they reach through the package-visible view field.
 */
package com.renledex.introduction.application.module.illustrate.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.module.illustrate.model.IllustrateListBean;
import com.renledex.introduction.application.module.illustrate.view.IllustrateView;

public class IllustratePresenter implements IllustrateContract {
    private final String tag = "Illustrate_TAG";
    /**
     * Package-visible so the listener classes in this package can call the view directly.
     */
    IllustrateView view;

    public IllustratePresenter(IllustrateView view) {
        this.view = view;
    }

    @Override
    public void loadData(int type, int data_id, int page) {
        Uri.Builder builder = Uri.parse(GameConfig.GAME_LIST_URL).buildUpon();
        // The parameters go into the URL query even though the method is POST; for type 2, data_id
        // -1 and page 1 the query gains type=2&data_id=-1&page=1.
        builder.appendQueryParameter("type", "" + type);
        builder.appendQueryParameter("data_id", "" + data_id);
        builder.appendQueryParameter("page", "" + page);
        String url = builder.toString();
        GsonRequest<IllustrateListBean> request = new GsonRequest<IllustrateListBean>(Request.Method.POST,
                url, IllustrateListBean.class, null, new IllustrateSuccessListener(this), new IllustrateErrorListener(this));
        // Every request from this presenter carries the same tag, so the queue can cancel them as
        // a group.
        request.setTag(tag);
        BaseApp.getRequestQueue().add(request);
    }

    @Override
    public void showTitle(String title) {
        view.showTitle(title);
    }

    @Override
    public void openClassify(String title, String typeId) {
        view.openClassify(title, typeId);
    }

    @Override
    public void setProgressVisible(int visible) {
        view.setProgressVisible(visible);
    }

    @Override
    public void setEmptyVisible(int visible) {
        view.setEmptyVisible(visible);
    }

}
