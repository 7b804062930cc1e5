/*
 * Base for the Robolectric screen tests. ContentServer is started on a free port when the class
 * loads, and its root is published as a system property before the app reads it. Before every test
 * the server is restarted on that same port, so each test starts with fresh data. Helpers open
 * activities, run the main looper while Volley's background threads answer, and read started
 * intents, toasts and on-screen text.
 */
package com.renledex.introduction.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ContentServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stand-in content server, started once on a free port before the app
 * reads its server setting, with the server's data fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ContentServer server = ContentServer.start(0);
    /**
     * Port chosen by the first start and reused by every restart, so the root set as a system
     * property stays valid.
     */
    private static final int PORT = server.getPort();
    private static boolean running = true;

    static {
        System.setProperty("renledex.server", server.getRoot());
    }

    @Before
    public void freshServer() {
        stopServer();
        startServer();
    }

    protected static void stopServer() {
        if (running) {
            server.stop();
            running = false;
        }
    }

    protected static void startServer() {
        // A new server instance replaces the stopped one, so tests must read the server field
        // again rather than keep an old reference.
        server = ContentServer.start(PORT);
        running = true;
    }

    /** Lets the main looper run, and Volley's threads answer, until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds of 10 ms of looper time plus a 5 ms real sleep, at least about 5 s of
        // wall time, before failing.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(5);
        }
        fail("timed out waiting");
    }

    protected static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        return controller.get();
    }

    protected static Intent intentFor(Class<? extends Activity> activityClass) {
        return new Intent(RuntimeEnvironment.getApplication(), activityClass);
    }

    protected static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of every visible TextView below view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree, even when a child is
        // itself visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
