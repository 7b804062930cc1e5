/*
 * Drives the category screen. loadClassify builds a POST request to the configured category URL
 * with the type id as a query parameter and queues it on the app-wide Volley queue. The response
 * and error listeners then call back into the same view field. The other methods forward straight
 * to that view, so the view given to the constructor receives every UI change.
 */
package com.renledex.introduction.application.module.classify.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.module.classify.model.ClassifyData;
import com.renledex.introduction.application.module.classify.view.ClassifyView;

import java.util.List;

public class ClassifyPresenterImpl implements ClassifyPresenter {
    /**
     * Set on each request this presenter queues, so Volley can cancel these requests as a group by
     * this tag.
     */
    private final String tag = "Classify_TAG";
    ClassifyView view;

    public ClassifyPresenterImpl(ClassifyView view) {
        this.view = view;
    }

    @Override
    public void loadClassify(String typeId) {
        Uri.Builder uriBuilder = Uri.parse(GameConfig.GAME_TUJIAN_URL).buildUpon();
        // Concatenating with an empty string turns a null typeId into the text "null" rather than
        // throwing.
        uriBuilder.appendQueryParameter("type_id", "" + typeId);
        // The type token supplies the full generic type List<ClassifyData> for parsing, which type
        // erasure would otherwise hide at runtime.
        GsonRequest<List<ClassifyData>> request = new GsonRequest<List<ClassifyData>>(
                Request.Method.POST, uriBuilder.toString(),
                new ClassifyTypeToken(this).getType(), null,
                new ClassifyResponseListener(this), new ClassifyErrorListener(this));
        request.setTag(tag);
        // The request runs asynchronously, and its outcome arrives later through the two listeners
        // rather than as a return value.
        BaseApp.getRequestQueue().add(request);

    }

    @Override
    public void setProgressVisibility(int visible) {
        view.setProgressVisibility(visible);
    }

    @Override
    public void setEmptyVisibility(int visible) {
        view.setEmptyVisibility(visible);
    }

    @Override
    public void openClassList(String title, String class_id) {
        view.openClassList(title, class_id);
    }

}
