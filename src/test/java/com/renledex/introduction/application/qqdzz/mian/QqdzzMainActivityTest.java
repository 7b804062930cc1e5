/*
 * Exercises the home screen against the JSON the test server serves. Every section must render,
 * and taps on top, class, video, banner, hot and "more" entries must start the right screens with
 * the right extras. The hot badge must follow the red counter across a refresh, and both ad forms
 * must count down and close. Shortcuts must come from the navigation list, a failure must show a
 * retry view, and back must need two presses. Most checks compare against fields read back from
 * server.data(), so edits to that JSON change what is expected.
 */
package com.renledex.introduction.application.qqdzz.mian;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.Search.view.SearchActivity;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.classifylist.view.ClassifyListActivty;
import com.renledex.introduction.application.module.list.view.ListArticleActivity;
import com.renledex.introduction.application.module.setting.SettingActivity;
import com.renledex.introduction.application.qqdzz.hot.HotMoreActivity;
import com.renledex.introduction.application.qqdzz.video.VideoMoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QqdzzMainActivityTest extends AppTestCase {

    private QqdzzMainActivity openHome() throws Exception {
        // exitHintShown is static, so it outlives one test's activity. Without this reset a test
        // could start with the first back press already counted.
        QqdzzMainActivity.exitHintShown = false;
        final QqdzzMainActivity activity = open(QqdzzMainActivity.class, intentFor(QqdzzMainActivity.class));
        // The home data and the video grid both arrive asynchronously. Waiting for a laid-out
        // video child means the page has been bound, not just fetched.
        waitUntil(() -> activity.mainBean != null && activity.videoGridView.getChildCount() > 0);
        return activity;
    }

    /**
     * Reads one string field of one entry of a top-level array in the served JSON; for example,
     * field("top", 1, "url") gives the url of the second top entry.
     */
    private static String field(String list, int index, String name) {
        return server.data().getAsJsonArray(list).get(index).getAsJsonObject().get(name).getAsString();
    }

    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static boolean badgeShown(QqdzzMainActivity activity, int position) {
        View item = activity.hotGridView.findViewHolderForAdapterPosition(position).itemView;
        return item.findViewById(R.id.qqdzz_hot_new_imageView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsEverySectionFromTheServer() throws Exception {
        QqdzzMainActivity activity = openHome();
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.contains(field("top", 1, "title")));
        assertTrue(texts.contains(field("hot", 0, "name")));
        assertTrue(texts.contains(field("classes", 0, "class_name")));
        assertTrue(texts.contains(field("videos", 0, "title")));
        assertTrue(texts.contains(field("banners", 0, "title")));
        // The hot and video grids must hold exactly index_hot_count and index_video_count entries,
        // not the lengths of their arrays.
        assertEquals(server.data().get("index_hot_count").getAsInt(), activity.hotAdapter.getItemCount());
        assertEquals(server.data().get("index_video_count").getAsInt(), activity.videoGridView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.refreshLayout.getVisibility());
    }

    @Test
    public void anIndexWithNoHotSectionShowsTheOtherSections() throws Exception {
        // An empty hot array must not stop the other sections from binding or hide the refresh
        // layout.
        server.data().add("hot", new JsonArray());
        QqdzzMainActivity activity = openHome();
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains(field("videos", 0, "title")));
        assertEquals(View.VISIBLE, activity.refreshLayout.getVisibility());
    }

    @Test
    public void entryTapsOpenTheirScreens() throws Exception {
        QqdzzMainActivity activity = openHome();

        // Top entry 0 opens as ACTION_VIEW with its relative url prefixed by the server root.
        // Entry 1 instead passes its url value as KEY_ID, so the first two top entries take
        // different paths.
        tap(activity.topGridView, 0);
        Intent web = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(server.getRoot() + field("top", 0, "url"), web.getDataString());
        tap(activity.topGridView, 1);
        assertEquals(field("top", 1, "url"), nextStartedActivity().getStringExtra("KEY_ID"));

        tap(activity.tujianGridView, 1);
        Intent classify = nextStartedActivity();
        assertEquals(ClassifyListActivty.class.getName(), classify.getComponent().getClassName());
        assertEquals(field("classes", 1, "class_id"), classify.getStringExtra("KEY_CLASS_ID"));
        assertEquals(field("classes", 1, "class_name"), classify.getStringExtra("KEY_TITLT"));

        // A video tap opens ArticleActivity, with the video's tid carried as KEY_ID.
        tap(activity.videoGridView, 2);
        Intent video = nextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(field("videos", 2, "tid"), video.getStringExtra("KEY_ID"));

        // The banner reports a tap for the page it shows, which is expected to be page 0 here, so
        // the first banner's article_id is compared.
        activity.banner.performClick();
        assertEquals(field("banners", 0, "article_id"), nextStartedActivity().getStringExtra("KEY_ID"));

        activity.findViewById(R.id.qqdzz_hot_more_view).performClick();
        Intent hotMore = nextStartedActivity();
        assertEquals(HotMoreActivity.class.getName(), hotMore.getComponent().getClassName());
        assertEquals(server.getRoot() + "/qqdzz/hot", hotMore.getStringExtra("KEY_URL"));
        activity.findViewById(R.id.qqdzz_video_more_view).performClick();
        Intent videoMore = nextStartedActivity();
        assertEquals(VideoMoreActivity.class.getName(), videoMore.getComponent().getClassName());
        assertEquals(server.getRoot() + "/qqdzz/video", videoMore.getStringExtra("KEY_URL"));
    }

    @Test
    public void hotTapOpensTheEntryAndClearsItsBadge() throws Exception {
        QqdzzMainActivity activity = openHome();
        // With the served red value the first hot entry starts without a badge. Raising red by one
        // and refreshing must make the badge show.
        assertFalse(badgeShown(activity, 0));
        JsonObject hot = server.data().getAsJsonArray("hot").get(0).getAsJsonObject();
        hot.addProperty("red", hot.get("red").getAsInt() + 1);
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field, so
        // the test can start a refresh without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(activity.refreshLayout, "mListener");
        RecyclerView.Adapter before = activity.hotAdapter;
        listener.onRefresh();
        // Waiting for a new adapter object, not just a non-null one, makes the badge check see the
        // rebound list rather than the old one.
        waitUntil(() -> activity.hotAdapter != before && activity.hotGridView.findViewHolderForAdapterPosition(0) != null);
        assertTrue(badgeShown(activity, 0));

        tap(activity.hotGridView, 0);
        Intent intent = nextStartedActivity();
        assertEquals(ListArticleActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is only the default used when the extra is absent, so a missing KEY_DATA_ID fails
        // this compare unless data_id is -1.
        assertEquals(hot.get("data_id").getAsInt(), intent.getIntExtra("KEY_DATA_ID", -1));
        assertEquals(hot.get("name").getAsString(), intent.getStringExtra("KEY_TITLT"));
        waitUntil(() -> activity.hotGridView.findViewHolderForAdapterPosition(0) != null);
        assertFalse(badgeShown(activity, 0));
    }

    @Test
    public void imageAdCountsDownOpensItsUrlAndCloses() throws Exception {
        QqdzzMainActivity activity = openHome();
        waitUntil(() -> activity.adView.getVisibility() == View.VISIBLE);
        assertNotNull(activity.adImageView.getDrawable());
        // Setting the presenter's seconds keeps the countdown short. The text must pass "01"
        // before the ad hides.
        activity.presenter.seconds = 3;
        waitUntil(() -> "01".contentEquals(activity.adCountdownView.getText()));
        waitUntil(() -> activity.adView.getVisibility() == View.GONE);

        activity.adImageView.performClick();
        assertEquals(server.getRoot() + "/page/season.html", nextStartedActivity().getDataString());
        // After the countdown hides the ad, it is shown again by hand so the close button can be
        // checked on its own.
        activity.adView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.ad_close_view).performClick();
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void webAdShowsItsPageCountsDownAndCloses() throws Exception {
        // Ad type 1 makes the home screen show the ad as a page in its own WebView instead of the
        // image.
        server.data().getAsJsonObject("ad").addProperty("type", 1);
        QqdzzMainActivity activity = openHome();
        waitUntil(() -> activity.adView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_ad_web_view).getVisibility());
        WebView page = (WebView) activity.findViewById(R.id.main_ad_webview);
        assertEquals(server.getRoot() + "/page/season.html", shadowOf(page).getLastLoadedUrl());
        activity.presenter.seconds = 2;
        waitUntil(() -> "01".contentEquals(activity.adCountdownView.getText()));
        waitUntil(() -> activity.adView.getVisibility() == View.GONE);

        activity.adView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.main_ad_close_view).performClick();
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void addsTheShortcutsOnce() throws Exception {
        // Each navigation entry should become one pinned shortcut whose id is its title. The count
        // must equal the array size exactly, so extra or duplicate shortcuts fail the wait.
        JsonArray navigation = server.data().getAsJsonArray("navigation");
        openHome();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        waitUntil(() -> shortcuts.getPinnedShortcuts().size() == navigation.size());
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : shortcuts.getPinnedShortcuts()) {
            ids.add(info.getId());
        }
        assertTrue(ids.contains(field("navigation", 0, "title")));
    }

    @Test
    public void networkFailureShowsRetryViewWhoseTapRecovers() throws Exception {
        stopServer();
        // Opens directly rather than through openHome, whose wait for data could never finish with
        // the server stopped.
        QqdzzMainActivity activity = open(QqdzzMainActivity.class, intentFor(QqdzzMainActivity.class));
        waitUntil(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());
        startServer();
        activity.emptyView.performClick();
        waitUntil(() -> activity.mainBean != null);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void searchSettingsAndBackTwice() throws Exception {
        QqdzzMainActivity activity = openHome();
        activity.findViewById(R.id.search_view).performClick();
        assertEquals(SearchActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Clicks the settings item through the activity shadow's options menu, without opening the
        // menu on screen.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is fed to onKeyDown directly. The first press only shows the exit hint and leaves
        // the activity open, and the second finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
