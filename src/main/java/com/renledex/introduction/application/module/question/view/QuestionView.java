/*
 * Display operations used by the presenter and by the request callbacks: list reset, highlight,
 * spinner and empty-view visibility, and delivery of loaded data or a Volley error.
 */
package com.renledex.introduction.application.module.question.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.question.model.QuestionData;

import java.util.List;

public interface QuestionView {
    void resetList();
    void highlight(String keyword);
    void setProgressVisibility(int visibility);
    void showError(VolleyError error);
    void showData(List<QuestionData> response);
    void setEmptyVisibility(int visibility);
}
