/*
 * Drives the list screen for one category. loadClassList sends a POST to the configured list URL
 * with the class id as a query parameter, queued on the shared Volley queue. Its listeners report
 * results or errors to the view field. Every other method forwards directly to that same view, so
 * the presenter keeps no state beyond the view and the request tag.
 */
package com.renledex.introduction.application.module.classifylist.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.module.classifylist.model.ClassifyListData;
import com.renledex.introduction.application.module.classifylist.view.ClassifyListView;

import java.util.List;

public class ClassifyListPresenterImpl implements ClassifyListPresenter {
    /**
     * Tags each list request so the Volley queue can cancel them together.
     */
    private final String tag = "ClassifyList_TAG";
    ClassifyListView view;

    public ClassifyListPresenterImpl(ClassifyListView view) {
        this.view = view;
    }

    @Override
    public void loadClassList(String classId) {
        Uri.Builder uriBuilder = Uri.parse(GameConfig.GAME_TUJIAN_LIST_URL).buildUpon();
        // A null classId becomes the text "null" in the query through string concatenation.
        uriBuilder.appendQueryParameter("class_id", "" + classId);
        // The type token carries List<ClassifyListData>, so the response can be parsed into that
        // generic list.
        GsonRequest<List<ClassifyListData>> request = new GsonRequest<List<ClassifyListData>>(
                Request.Method.POST, uriBuilder.toString(),
                new ClassifyListTypeToken(this).getType(), null,
                new ClassifyListResponseListener(this), new ClassifyListErrorListener(this));
        request.setTag(tag);
        // Queued asynchronously; the listener classes deliver the outcome later.
        BaseApp.getRequestQueue().add(request);
    }

    @Override
    public void openArticle(String articleId) {
        view.onArticleOpen(articleId);
    }

    @Override
    public void onLoadStart() {
        view.onLoadStart();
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
