/*
 * Contract for sending feedback text with QQ and phone contacts, and for toggling progress.
 */
package com.renledex.introduction.application.module.feedback.request;

public interface FeedbackRequest {
	void submitFeedback(String content,String qqTxt,String phone);
	void setProgressVisibility(int visibility);
}
