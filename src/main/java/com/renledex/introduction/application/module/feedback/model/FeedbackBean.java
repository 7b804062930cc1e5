/*
 * Server reply: msg is shown to the user, and err 0 closes the screen.
 */
package com.renledex.introduction.application.module.feedback.model;

/**
 * Feedback
 */
public class FeedbackBean {
	public String msg;
	public int err;
}
