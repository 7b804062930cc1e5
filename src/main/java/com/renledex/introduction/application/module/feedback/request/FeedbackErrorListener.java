/*
 * Passes any Volley error from a feedback request straight to the requester's view, without
 * inspecting it.
 */
package com.renledex.introduction.application.module.feedback.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeedbackErrorListener implements Response.ErrorListener {
	final FeedbackRequester owner;

	FeedbackErrorListener(FeedbackRequester owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.view.onError(error);
	}
}
