/*
 * Grid tap handler that looks up the tapped category in the activity's current adapter and asks
 * the presenter to open its list, passing the category name as the title and its id.
 */
package com.renledex.introduction.application.module.classify.view;

import android.view.View;
import android.widget.AdapterView;

import com.renledex.introduction.application.module.classify.model.ClassifyData;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ClassifyActivity activity;

    ItemClickListener(ClassifyActivity activity){
        this.activity = activity;
    }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassifyData classify = activity.adapter.getClassifyData(position);
                activity.presenter.openClassList(classify.class_name, classify.class_id);
            }
}
