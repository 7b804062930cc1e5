/*
 * Raw Volley listener that casts each response to FeedbackBean and hands it to the requester's
 * view.
 */
package com.renledex.introduction.application.module.feedback.request;

import com.android.volley.Response;
import com.renledex.introduction.application.module.feedback.model.FeedbackBean;

class FeedbackResponseListener implements Response.Listener {
	final FeedbackRequester owner;

	FeedbackResponseListener(FeedbackRequester owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		// The cast relies on the request being built for FeedbackBean, as FeedbackRequester does.
		onFeedbackResponse((FeedbackBean) response);
	}
	public void onFeedbackResponse(FeedbackBean bean) {
		owner.view.onFeedbackResult(bean);
	}
}
