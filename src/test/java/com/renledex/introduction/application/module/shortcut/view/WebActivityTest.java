/*
 * Drives WebActivity under Robolectric through the shadow of its WebView. The tests cover which
 * URL it loads from the URL_KEY extra and how the chrome client's progress callbacks toggle the
 * progress bar. They also check that a download is passed on as an ACTION_VIEW intent, and that
 * back presses walk history before finishing. The shadow records loads and goBack calls instead of
 * rendering, so each check reads those records or calls the listeners the activity installed.
 */
package com.renledex.introduction.application.module.shortcut.view;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTestCase {

    private static WebActivity openWeb(String url) {
        Intent intent = intentFor(WebActivity.class);
        // A null url leaves the extra unset, so the second case in
        // loadsTheGivenUrlOrTheDefaultSite checks the address the activity uses without it.
        if (url != null) {
            intent.putExtra("URL_KEY", url);
        }
        return open(WebActivity.class, intent);
    }

    private static WebView webView(WebActivity activity) {
        return (WebView) activity.findViewById(R.id.webview);
    }

    private static String gameUrl() {
        return server.getRoot() + "/game/bubble.html";
    }

    @Test
    public void loadsTheGivenUrlOrTheDefaultSite() {
        assertEquals(gameUrl(), shadowOf(webView(openWeb(gameUrl()))).getLastLoadedUrl());
        assertEquals("http://www.gamehub.example/", shadowOf(webView(openWeb(null))).getLastLoadedUrl());
    }

    @Test
    public void spinnerShowsWhileAPageLoads() {
        WebActivity activity = openWeb(gameUrl());
        WebView web = webView(activity);
        View progress = activity.findViewById(R.id.progressBar);
        WebChromeClient client = shadowOf(web).getWebChromeClient();

        // Progress 100 counts as finished and hides the bar. The third call shows the bar returns
        // when a new load reports progress, so it is not hidden for good.
        client.onProgressChanged(web, 50);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        client.onProgressChanged(web, 50);
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void downloadsAreHandedToTheSystem() {
        WebActivity activity = openWeb(gameUrl());
        String apk = server.getRoot() + "/download/ballarena.apk";
        shadowOf(webView(activity)).getDownloadListener()
                .onDownloadStart(apk, "agent", "", "application/vnd.android.package-archive", 1000);
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(apk, intent.getDataString());
    }

    @Test
    public void backGoesBackInHistoryThenCloses() {
        WebActivity activity = openWeb(gameUrl());
        ShadowWebView web = shadowOf(webView(activity));
        // setCanGoBack fakes history. With it true, one back press must call goBack once and keep
        // the activity open.
        web.setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        pressBack(activity);
        // The count stays at 1: with no history the press finishes the activity instead of going
        // back.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a full down-and-up pair, so the press is seen whether the activity handles back on key
     * down or on key up.
     */
    private static void pressBack(WebActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
