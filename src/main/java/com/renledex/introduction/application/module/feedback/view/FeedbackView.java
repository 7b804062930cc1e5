/*
 * Callbacks that FeedbackRequester and its listeners call: progress toggling, Volley errors and
 * the parsed reply.
 */
package com.renledex.introduction.application.module.feedback.view;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.module.feedback.model.FeedbackBean;

public interface FeedbackView {
	void setProgressVisibility(int visibility);
	void onError(VolleyError error);
	void onFeedbackResult(FeedbackBean bean);
}
