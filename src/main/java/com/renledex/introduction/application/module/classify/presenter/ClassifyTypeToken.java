/*
 * Gson TypeToken subclass whose generic superclass records List<ClassifyData>, so the category
 * request can parse a JSON array into that list type.
 */
package com.renledex.introduction.application.module.classify.presenter;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.module.classify.model.ClassifyData;

import java.util.List;

class ClassifyTypeToken extends TypeToken<List<ClassifyData>> {
    final ClassifyPresenterImpl presenter;

    ClassifyTypeToken(ClassifyPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }
}
