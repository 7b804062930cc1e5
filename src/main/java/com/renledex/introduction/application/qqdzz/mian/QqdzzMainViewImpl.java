/*
 * Android side of the home screen. It draws presenter results into the widgets held by
 * QqdzzMainActivity and wires each grid to a click listener that calls back into the presenter or
 * starts a screen. showMain stores the main data on the activity so banner clicks can index it
 * later. The ad popup is driven from a background Timer through updateCountdown, which hops to the
 * UI thread and hides the ad when the count reaches zero.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.utils.DateUtils;
import com.renledex.introduction.application.utils.PrefsUtils;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.illustrate.view.IllustrateGridActivity;
import com.renledex.introduction.application.module.list.view.ListArticleActivity;
import com.renledex.introduction.application.module.question.view.QuestionActivity;
import com.renledex.introduction.application.qqdzz.model.QqdzzMainBean;

class QqdzzMainViewImpl implements QqdzzMainView {
    final QqdzzMainActivity activity;

    QqdzzMainViewImpl(QqdzzMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Stops the pull-to-refresh spinner whatever the cause, and always shows a fixed network
     * message instead of the passed text.
     */
    @Override
    public void showError(String content) {
        Toast.makeText(activity.activity,
                "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
        activity.refreshLayout.setRefreshing(false);
        // topAdapter is set only in showMain, so null means home data has never been shown. In
        // that case the empty view replaces the blank screen.
        if (activity.topAdapter == null) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMain(QqdzzMainBean mainBean) {
        activity.mainBean = mainBean;
        activity.refreshLayout.setRefreshing(false);
        // Top grid taps go to TopClickListener, which chooses between a URL and an article by the
        // entry's type.
        activity.topAdapter = new TopGridAdapter(activity.activity, mainBean.getTop(), new TopClickListener(QqdzzMainViewImpl.this));
        activity.topGridView.setAdapter(activity.topAdapter);
        if (mainBean.getHot() != null) {
            // Seeds the local grid table only while it is empty, so later refreshes keep the
            // per-cell values that HotClickListener writes.
            if (activity.dbManager.getGridCount() <= 0) {
                activity.dbManager.saveQqGrids(mainBean.getHot().getList());
            }
            activity.hotAdapter = new HotGridAdapter(activity.activity, mainBean.getHot().getList(),
                    activity.dbManager, new HotClickListener(QqdzzMainViewImpl.this));
            activity.hotGridView.setAdapter(activity.hotAdapter);
        }
        TujianGridAdapter tujianAdapter = new TujianGridAdapter(activity.activity, mainBean.getTujian(),
                new TujianClickListener(QqdzzMainViewImpl.this));
        activity.tujianGridView.setAdapter(tujianAdapter);
        VideoGridAdapter videoAdapter = new VideoGridAdapter(activity.activity, mainBean.getVideo().getList(),
                new VideoClickListener(QqdzzMainViewImpl.this));
        activity.videoGridView.setAdapter(videoAdapter);


        // Two indicator drawables, for a normal and a focused page. Pages slide over 400 ms, loop,
        // and advance on their own every 4000 ms.
        activity.banner.setPages(new BannerHolderCreator(QqdzzMainViewImpl.this), mainBean.getImg())
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        activity.banner.setScrollDuration(400);
        activity.banner.setCanLoop(true);
        activity.banner.startTurning(4000);

        // The content replaces the empty view only after every section is bound.
        activity.emptyView.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAd(Bitmap bitmap, String title, String url, int type) {
        // 标记已显示
        PrefsUtils.putString(activity.activity, PrefsUtils.KEY_SHOW_HOME_AD, DateUtils.formatCurrent("yyyy-MM-dd"));
        // Type 1 is an HTML ad: the web container is shown with JavaScript on, the URL loads, and
        // the close button only releases the presenter. Any other type shows the loaded bitmap,
        // and tapping it opens the URL.
        if (type == 1) {
            activity.findViewById(R.id.main_ad_web_view).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.main_ad_img_view).setVisibility(View.GONE);
            WebView adWebView = (WebView) activity.findViewById(R.id.main_ad_webview);
            WebSettings ws = adWebView.getSettings();
            ws.setJavaScriptEnabled(true);
            adWebView.loadUrl(url);
            activity.findViewById(R.id.main_ad_close_view).setOnClickListener(new AdCloseClickListener(QqdzzMainViewImpl.this));
            activity.adView.setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.main_ad_web_view).setVisibility(View.GONE);
            activity.findViewById(R.id.main_ad_img_view).setVisibility(View.VISIBLE);
            activity.adImageView.setImageBitmap(bitmap);
            activity.adImageView.setOnClickListener(new PopupClickListener(QqdzzMainViewImpl.this, title, url));
            activity.adView.setVisibility(View.VISIBLE);
            // The width is the screen width minus 120 px, and the height is two thirds of that
            // using integer division. A 1080 px screen gives 960 by 640; a 1000 px screen gives
            // 880 by 586, since 880 / 3 is 293.
            activity.adImageView.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.getScreenWidth(activity.activity) - 120,
                    (ResourceUtils.getScreenWidth(activity.activity) - 120) / 3 * 2));
        }
    }

    @Override
    public void hideAd() {
        activity.adView.setVisibility(View.GONE);
    }

    /**
     * The countdown tasks call this from the Timer thread, so the label update and the hide at
     * zero are posted to the UI thread.
     */
    @Override
    public void updateCountdown(final int count) {
        activity.runOnUiThread(new CountdownTextRunnable(QqdzzMainViewImpl.this, count));
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it. If no app does, startActivity
     * throws ActivityNotFoundException, and nothing here catches it.
     */
    @Override
    public void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Records the shortcut flag in preferences, then has the activity build the shortcut from the
     * icon, title and URL.
     */
    @Override
    public void addShortcut(Bitmap bitmap, String title, String url) {
        // logo and title and url
        PrefsUtils.putBoolean(activity.activity, PrefsUtils.KEY_ADD_SHORT_CUT, true);
        activity.createShortcut(activity.activity, bitmap, title, url);
    }

    @Override
    public void openArticle(String articleId) {
        Intent intent = new Intent(activity.activity, ArticleActivity.class);
        intent.putExtra(ArticleActivity.EXTRA_ID, articleId);
        activity.startActivity(intent);
    }

    /**
     * Routes by entry type, passing type, data id and title each time. Types 1 and 2 open the
     * article list, 4 the illustration grid and 3 the question page. Type 15 opens a fixed guide
     * page through the presenter. Any other type does nothing.
     */
    @Override
    public void openEntry(int type, int dataId, String title) {
        if (type == 1 || type == 2) {
            Intent intent = new Intent(activity.activity, ListArticleActivity.class);
            intent.putExtra(ListArticleActivity.EXTRA_TYPE, type);
            intent.putExtra(ListArticleActivity.EXTRA_DATA_ID, dataId);
            intent.putExtra(ListArticleActivity.EXTRA_TITLE, title);
            activity.startActivity(intent);
        } else if (type == 15) {
            activity.presenter.openUrl("http://www.guide.example/qqdzz/sbbt.html");
        } else {
            if (type == 4) {
                Intent intent = new Intent(activity.activity, IllustrateGridActivity.class);
                intent.putExtra(IllustrateGridActivity.EXTRA_TYPE, type);
                intent.putExtra(IllustrateGridActivity.EXTRA_DATA_ID, dataId);
                intent.putExtra(IllustrateGridActivity.EXTRA_TITLE, title);
                activity.startActivity(intent);
            } else if (type == 3) {
                Intent intent = new Intent(activity.activity, QuestionActivity.class);
                intent.putExtra(QuestionActivity.EXTRA_TYPE, type);
                intent.putExtra(QuestionActivity.EXTRA_DATA_ID, dataId);
                intent.putExtra(QuestionActivity.EXTRA_TITLE, title);
                activity.startActivity(intent);
            }
        }
    }

}
