/*
 * Sends feedback as a Volley POST through the app-wide request queue and reports back to a
 * FeedbackView. The response and error listeners each hold this requester and read its view field.
 * Results therefore always reach the view passed to the constructor.
 */
package com.renledex.introduction.application.module.feedback.request;

import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.c.GsonRequest;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.module.feedback.model.FeedbackBean;
import com.renledex.introduction.application.module.feedback.view.FeedbackView;

public class FeedbackRequester implements FeedbackRequest {
	FeedbackView view;
	public FeedbackRequester(FeedbackView view) {
		this.view = view;
	}
	/**
	 * Set on every request, so the queue can cancel them together by tag.
	 */
	private final String TAG = "Feedback_TAG";

	@Override
	public void submitFeedback(String content,String qqTxt,String phone) {
		Uri.Builder builder = Uri.parse(GameConfig.GAME_FEEDBACK_URL).buildUpon();
		// The fields go as query parameters on the POST URL. Because of the "" + concatenation, a
		// null argument is sent as the text null.
		builder.appendQueryParameter("msg","" + content);
		builder.appendQueryParameter("qq","" + qqTxt);
		builder.appendQueryParameter("phone","" + phone);
		GsonRequest<FeedbackBean> request = new GsonRequest<>(
				Request.Method.POST, builder.toString(), FeedbackBean.class,
				null, new FeedbackResponseListener(this), new FeedbackErrorListener(this));
		request.setTag(TAG);
		// The request runs asynchronously; the outcome arrives through one of the two listeners.
		BaseApp.getRequestQueue().add(request);
	}

	@Override
	public void setProgressVisibility(int visibility) {
		view.setProgressVisibility(visibility);
	}
}
