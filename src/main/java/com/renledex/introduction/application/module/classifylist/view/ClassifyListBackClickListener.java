/*
 * Toolbar back handler: finishing the activity is all it does.
 */
package com.renledex.introduction.application.module.classifylist.view;

import android.view.View;

class ClassifyListBackClickListener implements View.OnClickListener {
	final ClassifyListActivty activity;

	ClassifyListBackClickListener(ClassifyListActivty owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
