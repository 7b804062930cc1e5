/*
 * Feedback form screen with a content box, QQ and phone fields and a submit button. onCreate
 * builds the views, then creates the requester with a callback wrapping this activity. That
 * callback later hides progress, shows Toasts and closes the screen. Submitting validates the form
 * locally, and only then shows progress and sends the request.
 */
package com.renledex.introduction.application.module.feedback.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.feedback.request.FeedbackRequester;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends AnalyticsActivity {
	/**
	 * Self reference used as the Context for Toasts, both here and in the callback.
	 */
	FeedbackActivity activity;
	EditText contentEdit, qqEdit, phoneEdit;
	Button submitButton;
	CircleProgressBar progressBar;
	FeedbackRequester feedbackRequester;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		activity = this;
		initViews();
		feedbackRequester = new FeedbackRequester(new FeedbackViewCallback(this));
	}

	private void initViews() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		setTitle(R.string.action_suggest);
		toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
		toolbar.setNavigationIcon(R.mipmap.ic_back);
		toolbar.setNavigationOnClickListener(new FeedbackBackClickListener(this));
		progressBar = (CircleProgressBar)findViewById(R.id.progressBar);
		contentEdit = (EditText) findViewById(R.id.feedback_edittext);
		qqEdit = (EditText) findViewById(R.id.qqed);
		phoneEdit = (EditText) findViewById(R.id.phoned);
		submitButton = (Button) findViewById(R.id.inputBtn);
		submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	/**
	 * Reads the three fields, rejects empty content, then requires QQ or phone. contactWays is the
	 * two joined, so QQ "12345" with an empty phone gives "12345" and passes, while both empty
	 * gives "" and fails. The text "content cannot be empty" or "at least one contact method is
	 * required" is shown on failure.
	 */
	final void submitFeedback(){
		String content = contentEdit.getText().toString();
		String qqTxt, phone,contactWays;
		if (qqEdit.getText().toString() == null)
			qqTxt = "";
		else
			qqTxt = qqEdit.getText().toString();

		if (phoneEdit.getText().toString() == null)
			phone = "";
		else
			phone = phoneEdit.getText().toString();

		contactWays = qqTxt + phone;

		// Content is checked before contacts, so an empty form shows only the content Toast.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(activity,"内容不能为空！",Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(contactWays)) {
			Toast.makeText(activity,"至少需要填写一种联系方式",Toast.LENGTH_LONG).show();
			return;
		}
		// Progress is shown only after both checks pass; the callback hides it on a result or an
		// error.
		feedbackRequester.setProgressVisibility(View.VISIBLE);
		feedbackRequester.submitFeedback(content,qqTxt,phone);
	}
}
