/*
 * Operations the question screen uses to fetch question lists and to pass list, highlight and
 * visibility changes on to its view.
 */
package com.renledex.introduction.application.module.question.presenter;

public interface QuestionPresenter {
    void loadQuestions(int type, int dataId, int page);
    void resetList();
    void highlight(String keyword);
    void setProgressVisibility(int visibility);
    void setEmptyVisibility(int visibility);
}
