/*
 * Toolbar back handler that just finishes the feedback activity.
 */
package com.renledex.introduction.application.module.feedback.view;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackBackClickListener(FeedbackActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
