/*
 * Opens the classify screen for a tapped grid cell. It takes the entry at that position from the
 * current adapter and passes the entry's type name and id to the presenter.
 */
package com.renledex.introduction.application.module.illustrate.view;

import android.view.View;
import android.widget.AdapterView;

import com.renledex.introduction.application.module.illustrate.model.IllustrateListBean;

class IllustrateItemClickListener implements AdapterView.OnItemClickListener {
    final IllustrateGridActivity activity;

    IllustrateItemClickListener(IllustrateGridActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IllustrateListBean.IllustrateData data = activity.adapter.getItemData(position);
        activity.presenter.openClassify(data.type_name, data.type_id);
    }
}
