/*
 * Grid item click handler that looks up the tapped entry in the current adapter and passes its tid
 * to the presenter's openArticle.
 */
package com.renledex.introduction.application.module.classifylist.view;

import android.view.View;
import android.widget.AdapterView;

import com.renledex.introduction.application.module.classifylist.model.ClassifyListData;

class ClassifyListItemClickListener implements AdapterView.OnItemClickListener {
	final ClassifyListActivty activity;

	ClassifyListItemClickListener(ClassifyListActivty owner) {
		this.activity = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// adapter is set by the successful load that filled the grid, so any clickable position
		// comes from that adapter's list.
		ClassifyListData data = activity.adapter.getDataItem(position);
		activity.presenter.openArticle(data.tid);
	}
}
