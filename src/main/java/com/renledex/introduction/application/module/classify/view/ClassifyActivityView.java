/*
 * Adapts ClassifyActivity to ClassifyView by reaching into its fields. On success it fills the
 * grid with a new adapter, and on failure it shows the empty view. In both cases it hides the
 * progress bar. It also starts the list screen for a chosen category. Visibility changes go back
 * through the presenter, which forwards them here.
 */
package com.renledex.introduction.application.module.classify.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.classify.model.ClassifyData;
import com.renledex.introduction.application.module.classifylist.view.ClassifyListActivty;

import java.util.List;

class ClassifyActivityView implements ClassifyView {
    final ClassifyActivity activity;

    ClassifyActivityView(ClassifyActivity classifyActivity){
        this.activity = classifyActivity;
    }

    @Override
    public void openClassList(String title,String class_id) {
        // The category id, and its name as the title, travel to the list screen as intent extras.
        Intent intent = new Intent(activity.activity, ClassifyListActivty.class);
        intent.putExtra(ClassifyListActivty.EXTRA_CLASS_ID, class_id);
        intent.putExtra(ClassifyListActivty.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void setProgressVisibility(int visible) {
        // Skipped when the progress bar was not found in the layout.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(visible);
        }
    }

    @Override
    public void showData(List<ClassifyData> data) {
        activity.presenter.setProgressVisibility(View.GONE);
        if (data == null) {
            // The empty view appears only if no earlier load filled the grid, so a previous list
            // stays on screen while the toast reports the failure.
            if (activity.adapter == null) {
                activity.presenter.setEmptyVisibility(View.VISIBLE);
            }
            Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
            return;
        }
       // Each successful load replaces the adapter, so a retry shows the fresh list, and the now
       // non-null adapter keeps a later null response from showing the empty view.
       activity. adapter = new ClassifyAdapter(activity.activity, data);
        activity.gridView.setAdapter(activity.adapter);
        activity.presenter.setEmptyVisibility(View.GONE);
    }

    @Override
    public void showError(VolleyError error) {
        activity.presenter.setProgressVisibility(View.GONE);
        activity.presenter.setEmptyVisibility(View.VISIBLE);
        Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void setEmptyVisibility(int visible) {
        activity.emptyView.setVisibility(visible);
    }
}
