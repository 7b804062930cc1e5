/*
 * Gson TypeToken subclass whose generic superclass captures List<ClassifyListData>; its getType()
 * gives the full parameterized type the list request needs to parse a JSON array.
 */
package com.renledex.introduction.application.module.classifylist.presenter;

import com.google.gson.reflect.TypeToken;
import com.renledex.introduction.application.module.classifylist.model.ClassifyListData;

import java.util.List;

class ClassifyListTypeToken extends TypeToken<List<ClassifyListData>> {
    final ClassifyListPresenterImpl presenter;

    ClassifyListTypeToken(ClassifyListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }
}
