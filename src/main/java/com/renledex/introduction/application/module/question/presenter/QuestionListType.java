/*
 * Gson type token describing List<QuestionData>, so a JSON array can be read into that generic
 * list type.
 */
package com.renledex.introduction.application.module.question.presenter;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.module.question.model.QuestionData;

import java.util.List;

class QuestionListType extends TypeToken<List<QuestionData>> {
    final QuestionPresenterImpl presenter;

    QuestionListType(QuestionPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
