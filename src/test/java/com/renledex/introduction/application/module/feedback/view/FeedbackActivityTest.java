/*
 * Checks the feedback form. Local checks refuse empty content or a missing contact before any
 * request is sent. A valid form is stored by the server and closes the screen, while a server
 * refusal or a network failure leaves the form open.
 */
package com.renledex.introduction.application.module.feedback.view;

import android.view.View;

import com.renledex.introduction.application.AppTestCase;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends AppTestCase {

    /**
     * Opens a fresh screen on each call, fills the content and QQ fields and taps submit, then
     * returns at once without waiting for a reply.
     */
    private static FeedbackActivity send(String content, String qq) {
        FeedbackActivity activity = open(FeedbackActivity.class, intentFor(FeedbackActivity.class));
        activity.contentEdit.setText(content);
        activity.qqEdit.setText(qq);
        activity.submitButton.performClick();
        return activity;
    }

    @Test
    public void emptyContentOrNoContactIsRefusedWithoutSending() throws Exception {
        FeedbackActivity activity = send("", "12345");
        assertEquals("内容不能为空！", latestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        activity = send("希望多出攻略", "");
        assertEquals("至少需要填写一种联系方式", latestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Gives any stray request time to reach the server before checking that nothing was
        // stored.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertTrue(server.feedback().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feedbackWithQqIsStoredThankedAndClosesTheScreen() throws Exception {
        FeedbackActivity activity = send("希望多出攻略", "12345");
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        waitUntil(activity::isFinishing);
        assertEquals("感谢您的反馈", latestToast());
        assertEquals(1, server.feedback().size());
        Map<String, String> stored = server.feedback().get(0);
        assertEquals("希望多出攻略", stored.get("msg"));
        assertEquals("12345", stored.get("qq"));
        // The empty phone field is expected to be stored as an empty string.
        assertEquals("", stored.get("phone"));
    }

    @Test
    public void refusalOrNetworkFailureKeepsTheFormOpen() throws Exception {
        // Whitespace-only content passes the local check but is refused by the server with its own
        // toast.
        FeedbackActivity activity = send("   ", "12345");
        waitUntil(() -> "反馈内容不能为空".equals(latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertTrue(server.feedback().isEmpty());

        // The same screen is reused: stopping the server turns the next submit into a network
        // failure.
        stopServer();
        activity.contentEdit.setText("希望多出攻略");
        activity.submitButton.performClick();
        waitUntil(() -> "网络异常，请检测网络设置，稍后重试".equals(latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
