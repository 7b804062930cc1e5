/*
 * Applies presenter results to QuestionActivity's widgets. A non-null list replaces the shown
 * list, is written to the cache and hides the empty view. A null list or a request error hides the
 * spinner and shows a network error toast. The empty view is always shown on error, but on a null
 * list only when no adapter exists yet.
 */
package com.renledex.introduction.application.module.question.view;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.question.model.QuestionData;

import java.util.List;

class QuestionViewImpl implements QuestionView {
    final QuestionActivity activity;

    QuestionViewImpl(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void highlight(String keyword) {

    }

    @Override
    public void resetList() {

    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Skips the change if the spinner view was not found in the layout.
        if(activity.progressBar != null) {
            activity.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void showData(List<QuestionData> list) {
        activity.presenter.setProgressVisibility(View.GONE);
        if (list == null) {
            if (activity.adapter == null) {
                activity.presenter.setEmptyVisibility(View.VISIBLE);
            }
            Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
        } else {
            activity.showList(list);
            // Storing the list lets the next onCreate show it from the cache without a request.
            activity.questionCache.saveQuestions(list);
            activity.presenter.setEmptyVisibility(View.GONE);
        }
    }

    @Override
    public void showError(VolleyError error) {
        activity.presenter.setProgressVisibility(View.GONE);
        activity.presenter.setEmptyVisibility(View.VISIBLE);
        Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        activity.emptyView.setVisibility(visibility);
    }
}
