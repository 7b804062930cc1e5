/*
 * Retry handler for the empty view: shows progress again and reloads the same class id the
 * activity read from its Intent.
 */
package com.renledex.introduction.application.module.classifylist.view;

import android.view.View;

class ClassifyListRetryClickListener implements View.OnClickListener {
	final ClassifyListActivty activity;

	ClassifyListRetryClickListener(ClassifyListActivty owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View v) {
		activity.presenter.setProgressVisibility(View.VISIBLE);
		activity.presenter.loadClassList(activity.classId);
	}
}
