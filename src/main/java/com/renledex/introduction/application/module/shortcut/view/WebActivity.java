/*
 * Activity hosting a WebView. It loads the URL passed in its intent, or a fixed home page when
 * none is given. A circular progress bar follows load progress, and every link stays inside the
 * view. Downloads go to the system through an ACTION_VIEW intent, and the back key walks the
 * WebView's history before leaving. The view is stopped, its cache cleared and it is destroyed
 * when the activity ends.
 */
package com.renledex.introduction.application.module.shortcut.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;

public class WebActivity extends AnalyticsActivity {
    /**
     * Intent extra naming the page to load. A missing intent or null value loads the default home
     * page instead.
     */
    public static final String EXTRA_URL = "URL_KEY";
    public static final String EXTRA_TITLE = "TITLE_KEY";

    private WebView webView;
    private CircleProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        initWebView();
    }

    /**
     * This must run after setContentView, because both views are found by id in that layout.
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        webView.requestFocus();
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new WebViewUrlClient());
        webView.setDownloadListener(new DownloadStarter());

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // This keeps the WebView's default user agent and appends a fixed suffix directly to it.
        String ua = webSetting.getUserAgentString();
        webSetting.setUserAgentString(ua + "gonglue_android");

        if (getIntent() != null && getIntent().getStringExtra(EXTRA_URL) != null)
            webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        else
            webView.loadUrl("http://www.gamehub.example/");
    }

    /**
     * Forwards each load-progress report to the activity's progress bar, then lets the base client
     * do its own handling.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            updateProgress(progress);
            super.onProgressChanged(view, progress);
        }

    }

    /**
     * The bar is shown whenever progress arrives while it is hidden, and hidden once progress
     * reaches 100. For example, 30 shows it at 30, and 100 sets 100 and hides it. The next page's
     * first report shows it again.
     */
    private void updateProgress(int progress) {

        if (!progressBar.isShown())
            progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        if (100 == progress)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Loads every requested URL in this same WebView and returns true, so links never leave the
     * activity for an external browser.
     */
    private class WebViewUrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Back goes to the previous page while the WebView has history. With no history left, the
     * default handling closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); // 后退
            return true;
        } else {
            // 系统处理
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Hands the download URL to whatever app handles ACTION_VIEW for it. The user agent,
     * disposition, MIME type and length are ignored.
     */
    private class DownloadStarter implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Any exception during teardown is printed rather than thrown, so destruction still completes.
     * The clearCache(true) call also removes cached files on disk.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            webView.stopLoading();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
