/*
 * Implements the home view contract on top of MainActivity, reading and writing its widgets,
 * adapters, database and presenter fields directly. Load results arrive through showHome or
 * showError, which stop the refresh spinner and either rebuild the square grid, game grid and
 * banner or show the no-network view. Navigation methods turn a square type, article id, game site
 * or URL into an Intent started from the activity, and startCountdown moves each popup tick onto
 * the UI thread.
 */
package com.renledex.introduction.application.module.mian.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.utils.DateUtils;
import com.renledex.introduction.application.utils.PackageUtils;
import com.renledex.introduction.application.utils.PrefsUtils;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.illustrate.view.IllustrateGridActivity;
import com.renledex.introduction.application.module.list.view.ListArticleActivity;
import com.renledex.introduction.application.module.mian.model.HomeBean;
import com.renledex.introduction.application.module.question.view.QuestionActivity;
import com.renledex.introduction.application.module.setting.update.UpdateService;
import com.renledex.introduction.application.module.shortcut.view.WebActivity;

class HomeViewCallback implements HomeView {

    final MainActivity mainActivity;

    HomeViewCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Skips the call when the progress bar has not been set.
        if (mainActivity.progressBar != null) {
            mainActivity.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void setNoNetworkVisibility(int visibility) {
        mainActivity.noNetworkView.setVisibility(visibility);
    }

    @Override
    public void showHome(HomeBean homeBean) {
        // The spinner and progress indicator are cleared first so they stop whether or not data
        // arrived.
        mainActivity.swipeRefreshLayout.setRefreshing(false);
        mainActivity.presenter.setProgressVisibility(View.GONE);
        if (homeBean == null) {
            // The no-network view only appears when no grid was ever built; after an earlier
            // successful load the old content stays and only the toast is shown.
            if (mainActivity.homeGridAdapter == null) {
                mainActivity.presenter.setNoNetworkVisibility(View.VISIBLE);
            }

            Toast.makeText(mainActivity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();
            return;
        }

        // Stored so banner clicks can map a page position to its image entry.
        mainActivity.homeBean = homeBean;
        mainActivity.setTitle(homeBean.title);

        // Grids are saved only when the database holds none, and this runs before the extra entry
        // below is inserted into the list.
        if (mainActivity.db.getGridCount() <= 0) {
            mainActivity.db.saveHomeGrids(homeBean.data);
        }

        // On one build variant, identified by package name, an extra square of type 15 is put
        // first; openSquare maps type 15 to a fixed web page.
        if (PackageUtils.getPackageName(BaseApp.getAppContext()).equals("com.renledex.introduction.application.qqdz")) {
            HomeBean.Data qqData = new HomeBean.Data();
            qqData.name = "刷棒棒糖";
            qqData.type = 15;

            homeBean.data.add(0, qqData);
        }

        mainActivity.homeGridAdapter = new HomeGridAdapter(mainActivity.activity, homeBean.data, mainActivity.db);
        mainActivity.gridView.setAdapter(mainActivity.homeGridAdapter);

        // The game grid is filled and shown only when game data is present; otherwise it keeps
        // whatever visibility it had.
        if (homeBean.game_info != null && !homeBean.game_info.isEmpty()) {
            mainActivity.gameAdapter = new GameGridAdapter(mainActivity.activity, homeBean.game_info);

            mainActivity.gameGridView.setAdapter(mainActivity.gameAdapter);
            mainActivity.gameGridView.setVisibility(View.VISIBLE);
        }

        // Each banner page comes from homeBean.img; the two images are the normal and focused
        // indicator dots.
        mainActivity.bannerView.setPages(new BannerHolderCreator(this), homeBean.img)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});

        // Pages slide over 400 ms, wrap around, and advance every 4000 ms.
        mainActivity.bannerView.setScrollDuration(400);
        mainActivity.bannerView.setCanLoop(true);
        mainActivity.bannerView.startTurning(4000);

        mainActivity.presenter.setNoNetworkVisibility(View.GONE);
    }

    @Override
    public void showError(VolleyError error) {
        Log.e("dataError", "dataError  " + error.getMessage());
        Toast.makeText(mainActivity.activity, "网络异常，请检测网络设置，稍后重试", Toast.LENGTH_LONG).show();

        mainActivity.swipeRefreshLayout.setRefreshing(false);
        mainActivity.presenter.setProgressVisibility(View.GONE);

        // As in showHome, the no-network view is shown only if nothing has been loaded yet.
        if (mainActivity.homeGridAdapter == null) {
            mainActivity.presenter.setNoNetworkVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openArticle(String articleId) {
        Intent intent = new Intent(mainActivity.activity, ArticleActivity.class);
        intent.putExtra(ArticleActivity.EXTRA_ID, articleId);
        mainActivity.startActivity(intent);
    }

    @Override
    public void openSquare(int type, int data_id, String name) {
        // Type picks the screen: 1 or 2 opens an article list, 4 an illustration grid, 3 a
        // question screen, and 15 a fixed web page; any other type does nothing.
        if (type == 1 || type == 2) {
            Intent intent = new Intent(mainActivity.activity, ListArticleActivity.class);
            intent.putExtra(ListArticleActivity.EXTRA_TYPE, type);
            intent.putExtra(ListArticleActivity.EXTRA_DATA_ID, data_id);
            intent.putExtra(ListArticleActivity.EXTRA_TITLE, name);
            mainActivity.startActivity(intent);
        } else if (type == 4) {
            Intent intent = new Intent(mainActivity.activity, IllustrateGridActivity.class);
            intent.putExtra(IllustrateGridActivity.EXTRA_TYPE, type);
            intent.putExtra(IllustrateGridActivity.EXTRA_DATA_ID, data_id);
            intent.putExtra(IllustrateGridActivity.EXTRA_TITLE, name);
            mainActivity.startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(mainActivity.activity, QuestionActivity.class);
            intent.putExtra(QuestionActivity.EXTRA_TYPE, type);
            intent.putExtra(QuestionActivity.EXTRA_DATA_ID, data_id);
            intent.putExtra(QuestionActivity.EXTRA_TITLE, name);
            mainActivity.startActivity(intent);
        } else if (type == 15) {
            mainActivity.presenter.openUrl("http://www.gamesite.example/qqdzz/sbbt.html");
        }
    }

    @Override
    public void onAddShortcut(Bitmap bitmap, String url, String title) {

        PrefsUtils.putBoolean(mainActivity.activity, PrefsUtils.KEY_ADD_SHORT_CUT, true);

        mainActivity.addShortcut(mainActivity.activity, bitmap, url, title);

    }

    @Override
    public void showAdPopup(final Bitmap bitmap, final String title, final String url) {
        // Stores today's date as yyyy-MM-dd under the home ad key each time the popup is shown.
        PrefsUtils.putString(mainActivity.activity, PrefsUtils.KEY_SHOW_HOME_AD, DateUtils.formatCurrent("yyyy-MM-dd"));
        mainActivity.adImageView.setImageBitmap(bitmap);
        // Tapping the image logs the title, opens url and closes the popup.
        mainActivity.adImageView.setOnClickListener(new PopupClickListener(this, title, url));
        mainActivity.adView.setVisibility(View.VISIBLE);
        // Width is the screen width minus 120 and height two thirds of that, using integer
        // division: a width of 1080 gives 960 by 640, and 1000 gives 880 by 586.
        mainActivity.adImageView.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.getScreenWidth(mainActivity.activity) - 120, (ResourceUtils.getScreenWidth(mainActivity.activity) - 120) / 3 * 2));
    }

    @Override
    public void startCountdown(int seconds) {
        // runOnUiThread lets a background timer call this; when already on the UI thread the task
        // runs at once.
        mainActivity.runOnUiThread(new CountdownTask(this, seconds));
    }

    @Override
    public void hideAdPopup() {
        mainActivity.adView.setVisibility(View.GONE);
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mainActivity.startActivity(intent);
    }

    @Override
    public void handleGameAd(int site, String gameUrl, String gameName, String logoUrl) {

        // Site 0 downloads the game, site 1 opens it in the in-app WebActivity, and any other
        // value hands the URL to the presenter's openUrl.
        if (site == 0) {

            // The cached logo becomes the download's icon; the file goes to the gamebox/apk store
            // directory.
            Bitmap bitmap = ImageCacheManager.getInstance().getBitmap(logoUrl);

            UpdateService.DownloadBuilder.create(gameUrl)
                    .setStoreDir("gamebox/apk")
                    .setAppName(gameName).setIcon(bitmap)
                    .setDownloadSuccessNotificationFlag(-1).setDownloadErrorNotificationFlag(-1)
                    .build(mainActivity.activity);
            return;
        }

        if (site == 1) {
            //本地
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            // The class set below makes this an explicit intent for WebActivity, carrying the game
            // name as title and its URL.
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.putExtra(WebActivity.EXTRA_TITLE, gameName);
            intent.putExtra(WebActivity.EXTRA_URL, gameUrl);

            intent.setClass(mainActivity.activity, WebActivity.class);
            mainActivity.startActivity(intent);
            return;
        }

        mainActivity.presenter.openUrl(gameUrl);
    }
}
