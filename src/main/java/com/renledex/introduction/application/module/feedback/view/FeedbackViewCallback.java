/*
 * Turns feedback results into UI changes on FeedbackActivity. Every outcome hides the progress bar
 * and shows a Toast, and a reply with err 0 also closes the screen.
 */
package com.renledex.introduction.application.module.feedback.view;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.feedback.model.FeedbackBean;

class FeedbackViewCallback implements FeedbackView {
	final FeedbackActivity activity;

	FeedbackViewCallback(FeedbackActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onFeedbackResult(FeedbackBean bean) {
		activity.feedbackRequester.setProgressVisibility(View.GONE);
		// A null bean gets the generic network error Toast; otherwise the server's msg is shown,
		// whatever err is.
		if (null == bean) {
			Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
		} else{
			Toast.makeText(activity.activity, bean.msg, Toast.LENGTH_LONG).show();
			// A nonzero err keeps the form open with its text, so the user can resubmit.
			if(bean.err == 0) {
				activity.finish();
			}
		}
	}

	@Override
	public void setProgressVisibility(int visibility) {
		if (null != activity.progressBar)
			activity.progressBar.setVisibility(visibility);
	}

	@Override
	public void onError(VolleyError error) {
		Toast.makeText(activity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
		activity.feedbackRequester.setProgressVisibility(View.GONE);
	}
}
