/*
 * Shows one article by id. onCreate looks up the views, then creates ArticleRepository with an
 * ArticleViewCallbacks as its view and asks it to load the article and the game shown beside it.
 * The callbacks fill the page and post a delayed message to WeakHandler, which then builds the
 * related-article list. Listeners in this package read and write the package-private fields
 * directly.
 */
package com.renledex.introduction.application.module.article.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renledex.introduction.application.AnalyticsActivity;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.article.model.ArticleBean;
import com.renledex.introduction.application.module.article.presenter.ArticleRepository;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.widget.ListViewForScrollView;

import java.lang.ref.WeakReference;

/**
 * 文章内容
 */
public class ArticleActivity extends AnalyticsActivity {
    /**
     * Intent extra key carrying the article id; RelatedItemClickListener also uses it to open
     * another article.
     */
    public static final String EXTRA_ID = "KEY_ID";
    /**
     * CSS placed in front of every article body: 16px text with 28px line height, a paragraph
     * colour, and images scaled down to the view width with their aspect ratio kept.
     */
    public final static String CONTENT_STYLE = "<style>*{font-size:16px;line-height:28px;}p{color:#333333;}img{ max-width:100%;height:auto}</style>";
    TextView titleView;
    TextView dateView;
    WebView contentWebView;
    /**
     * Set only when an article loads; showRelatedArticles reads its similar-news list, so it must
     * be set before the delayed message is handled.
     */
    ArticleBean article;
    ArticleRepository presenter;
    CircleProgressBar progressBar;
    View emptyView;
    ArticleActivity activity;
    /**
     * Kept so RetryClickListener can request the same article again; getStringExtra returns null
     * when the extra is missing, replacing this empty default.
     */
    String articleId = "";
    WeakHandler handler;
    ImageView gameIcon;
    TextView gameTitleView;
    TextView gameDetailView;
    Button gameButton;
    ListViewForScrollView relatedListView;
    private RelatedArticleAdapter relatedAdapter;
    View footView;
    WebView adWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        articleId = getIntent().getStringExtra(EXTRA_ID);
        handler = new WeakHandler(this);
        activity = this;
        // Views are looked up before the repository is created because the callbacks write
        // straight into these fields.
        this.initViews();
        ArticleView view = new ArticleViewCallbacks(this);
        presenter = new ArticleRepository(view);
        presenter.showProgress(View.VISIBLE);
        presenter.loadArticle(articleId);
        presenter.loadGame();

    }

    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        progressBar = (CircleProgressBar) this.findViewById(R.id.progressBar);
        emptyView = this.findViewById(R.id.notwork_empty_view);
        emptyView.setOnClickListener(new RetryClickListener(this));
        titleView = (TextView) this.findViewById(R.id.title_textView);
        dateView = (TextView) this.findViewById(R.id.date_textView);
        contentWebView = (WebView) this.findViewById(R.id.webview);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        contentWebView.setWebChromeClient(new WebChromeClient());
        gameIcon = (ImageView) this.findViewById(R.id.game_imageView);
        // The game icon is a square one seventh of the screen width, so a 1080 px screen gives 154
        // px per side.
        gameIcon.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtils.getScreenWidth(activity) / 7, ResourceUtils.getScreenWidth(activity) / 7));
        gameTitleView = (TextView) this.findViewById(R.id.game_title_text);
        gameDetailView = (TextView) this.findViewById(R.id.game_detail_text);
        gameButton = (Button) this.findViewById(R.id.game_btn);
        footView = this.findViewById(R.id.article_foot_view);
        footView.setVisibility(View.GONE);
        relatedListView = (ListViewForScrollView) this.findViewById(R.id.list);

    }

    public void showRelatedArticles() {
        this.findViewById(R.id.article_related_view).setVisibility(View.VISIBLE);
        relatedAdapter = new RelatedArticleAdapter(activity, article.getSimiler_news());
        // The listener must be set before setAdapter, because each view holder picks it up only
        // when it is constructed.
        relatedAdapter.setOnItemClickListener(new RelatedItemClickListener(this));
        relatedListView.setLayoutManager(new LinearLayoutManager(activity));
        relatedListView.setAdapter(relatedAdapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key reloads the article page and then falls through to the default key
            // handling.
            contentWebView.reload();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page is blanked, loading is stopped and the clients are detached before destroy; the
        // field is then cleared to drop the reference.
        contentWebView.loadUrl("about:blank");
        contentWebView.stopLoading();
        contentWebView.setWebChromeClient(null);
        contentWebView.setWebViewClient(null);
        contentWebView.destroy();
        contentWebView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        contentWebView.onPause();
    }


    /**
     * Holds the activity weakly so a pending delayed message does not keep a finished activity
     * alive. Any message, whatever its what value, builds the related list, and nothing happens
     * once the activity is gone.
     */
    static class WeakHandler extends Handler {
        private WeakReference<ArticleActivity> activityRef;

        public WeakHandler(ArticleActivity activity) {
            activityRef = new WeakReference<ArticleActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArticleActivity activity = activityRef.get();
            if (activity != null) {
                activity.showRelatedArticles();
            }
        }
    }
}
