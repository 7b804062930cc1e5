/*
 * Callbacks driven by the category presenter and its listeners: visibility toggles, parsed data or
 * a Volley error, and opening a category's list.
 */
package com.renledex.introduction.application.module.classify.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.classify.model.ClassifyData;

import java.util.List;

public interface ClassifyView {
    void setProgressVisibility(int visible);

    void showData(List<ClassifyData> data);

    void showError(VolleyError error);

    void setEmptyVisibility(int visible);

    void openClassList(String title,String class_id);
}
