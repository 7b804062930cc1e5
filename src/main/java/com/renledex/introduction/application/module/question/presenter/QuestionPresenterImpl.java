/*
 * Fetches question lists over the network and relays display commands to a QuestionView.
 * loadQuestions builds a POST request whose callbacks, QuestionListListener and
 * QuestionErrorListener, hold this presenter and reach its view field to show the data or the
 * error. The other methods pass straight through to the view, so the view given to the constructor
 * must be non-null before any call.
 */
package com.renledex.introduction.application.module.question.presenter;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.module.question.model.QuestionData;
import com.renledex.introduction.application.module.question.view.QuestionView;
import com.renledex.introduction.application.c.GsonRequest;

import java.lang.reflect.Type;
import java.util.List;

public class QuestionPresenterImpl implements QuestionPresenter {

    /**
     * Stamped on every request from this presenter, so the Volley queue can cancel all of them
     * together by this tag.
     */
    final private String TAG = "Question_TAG";
    QuestionView view;

    public QuestionPresenterImpl(QuestionView view) {
        this.view = view;
    }

    @Override
    public void loadQuestions(int type, int dataId, int page) {
        // Query parameters are appended to the configured list URL, e.g. type 2, dataId 7 and page 1
        // add type=2, data_id=7 and page=1.
        Uri.Builder builder = Uri.parse(GameConfig.GAME_LIST_URL).buildUpon();
        builder.appendQueryParameter("type", "" + type);
        builder.appendQueryParameter("data_id", "" + dataId);
        builder.appendQueryParameter("page", "" + page);
        String url = builder.toString();
        // The TypeToken subclass captures List<QuestionData> as a runtime Type, which generic
        // erasure would otherwise lose.
        Type listType = new QuestionListType(this).getType();
        GsonRequest<List<QuestionData>> request = new GsonRequest<>(
                Request.Method.POST, url, listType, null, new QuestionListListener(this), new QuestionErrorListener(this));
        request.setTag(TAG);
        // Adding the request to the shared queue sends it asynchronously; one of the two listeners
        // is called back later.
        BaseApp.getRequestQueue().add(request);
    }

    @Override
    public void highlight(String keyword) {
        view.highlight(keyword);
    }

    @Override
    public void resetList() {
        view.resetList();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        view.setProgressVisibility(visibility);
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        view.setEmptyVisibility(visibility);
    }

}
