/*
 * Submit button handler that runs the activity's validation and sending in submitFeedback.
 */
package com.renledex.introduction.application.module.feedback.view;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitClickListener(FeedbackActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}
}
