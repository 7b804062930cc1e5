/*
 * Exercises the home screen against the test server's index data: title, square grid, game grid,
 * banner, ad, pinned shortcuts and the daily update check. Most tests start through openHome,
 * which waits until the grid adapter exists, meaning the index response has been applied. Helpers
 * read expected values straight from server.data(), and some tests edit that data in place before
 * a refresh or a second start so the screen sees the change. Taps go to the adapters and views
 * directly, and the resulting intents are read back as started activities or services.
 */
package com.renledex.introduction.application.module.mian.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.Search.view.SearchActivity;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.illustrate.view.IllustrateGridActivity;
import com.renledex.introduction.application.module.list.view.ListArticleActivity;
import com.renledex.introduction.application.module.question.view.QuestionActivity;
import com.renledex.introduction.application.module.setting.SettingActivity;
import com.renledex.introduction.application.module.setting.update.DownloadService;
import com.renledex.introduction.application.module.shortcut.view.WebActivity;
import com.renledex.introduction.application.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    @Before
    public void resetExitFlag() {
        // exitPressed is static, so a back press in one test would otherwise carry into the next
        // and let a single press finish the screen.
        MainActivity.exitPressed = false;
    }

    private MainActivity openHome() throws Exception {
        final MainActivity activity = open(MainActivity.class, intentFor(MainActivity.class));
        waitUntil(() -> activity.homeGridAdapter != null);
        return activity;
    }

    /**
     * Returns the element held inside the server data, so addProperty on it changes what later
     * requests are served.
     */
    private static JsonObject square(int index) {
        return server.data().getAsJsonArray("squares").get(index).getAsJsonObject();
    }

    private static void refresh(MainActivity activity) {
        // The swipe layout's listener is private, so it is read through reflection and called to
        // act as a pull-down gesture without touch events.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(activity.swipeRefreshLayout, "mListener");
        listener.onRefresh();
    }

    private static void tap(GridView grid, int position) {
        // Builds a fresh row for the position and passes the position as both position and id,
        // which performItemClick hands to the grid's item-click listener.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static boolean badgeShown(MainActivity activity, int position) {
        // The badge is read from a newly built row, so it reflects the adapter's current state
        // rather than a row that may be stale on screen.
        View item = activity.homeGridAdapter.getView(position, null, activity.gridView);
        return item.findViewById(R.id.new_imageView).getVisibility() == View.VISIBLE;
    }

    private static List<String> pinnedShortcuts() {
        List<String> ids = new ArrayList<>();
        // Ids are later matched against navigation titles, so the screen uses each entry's title
        // as its shortcut id.
        for (ShortcutInfo info : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            ids.add(info.getId());
        }
        return ids;
    }

    @Test
    public void showsTheIndexFromTheServer() throws Exception {
        MainActivity activity = openHome();
        // Banner children appear only once the banner is bound, which can lag behind the grid
        // adapter.
        waitUntil(() -> activity.bannerView.getChildCount() > 0);
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());

        assertEquals(server.data().get("title").getAsString(), activity.getTitle().toString());
        JsonArray squares = server.data().getAsJsonArray("squares");
        assertEquals(squares.size(), activity.gridView.getAdapter().getCount());
        assertTrue(texts.contains(square(0).get("name").getAsString()));
        assertEquals(View.VISIBLE, activity.gameGridView.getVisibility());
        assertTrue(texts.contains(server.data().getAsJsonArray("games").get(1).getAsJsonObject().get("game_name").getAsString()));
        assertTrue(texts.contains(server.data().getAsJsonArray("banners").get(0).getAsJsonObject().get("title").getAsString()));
        assertEquals(View.GONE, activity.noNetworkView.getVisibility());
    }

    @Test
    public void networkFailureShowsToastAndNoNetworkViewWhoseTapRetries() throws Exception {
        stopServer();
        // openHome is not used here because, with the server down, the grid adapter is never set
        // and its wait would never end.
        MainActivity activity = open(MainActivity.class, intentFor(MainActivity.class));
        waitUntil(() -> activity.noNetworkView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());

        // Counting toasts lets the wait notice a new one even though its text equals the last; the
        // refresh spinner must also stop after the failure.
        int toasts = ShadowToast.shownToastCount();
        refresh(activity);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());

        startServer();
        // Tapping the no-network view retries the index request; the grid adapter appearing marks
        // success and the view hides.
        activity.noNetworkView.performClick();
        waitUntil(() -> activity.homeGridAdapter != null);
        assertEquals(View.GONE, activity.noNetworkView.getVisibility());
    }

    @Test
    public void squareTapsOpenTheirScreensAndClearTheBadge() throws Exception {
        MainActivity activity = openHome();
        // Indexed by the square's type: types 1 and 2 open the article list, 3 the questions and 4
        // the illustration grid, with slot 0 unused; type 15 is checked before this table is read
        // and opens a view intent instead.
        Class<?>[] screens = {null, ListArticleActivity.class, ListArticleActivity.class, QuestionActivity.class, IllustrateGridActivity.class};
        for (int i = 0; i < activity.homeGridAdapter.getCount(); i++) {
            int type = square(i).get("type").getAsInt();
            tap(activity.gridView, i);
            Intent intent = nextStartedActivity();
            if (type == 15) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                continue;
            }
            assertEquals(screens[type].getName(), intent.getComponent().getClassName());
            // The square's type, data_id and name go on as KEY_TYPE, KEY_DATA_ID and KEY_TITLT,
            // the same extras the list and question tests start their screens with.
            assertEquals(type, intent.getIntExtra("KEY_TYPE", -1));
            assertEquals(square(i).get("data_id").getAsInt(), intent.getIntExtra("KEY_DATA_ID", -1));
            assertEquals(square(i).get("name").getAsString(), intent.getStringExtra("KEY_TITLT"));
        }
        // The loop has tapped square 0, so its badge is hidden at this point.
        assertFalse(badgeShown(activity, 0));

        // Raising red by one, say from 3 to 4, makes the refreshed index report a value the screen
        // has not yet seen, so square 0's badge returns while unchanged square 1 stays without
        // one.
        square(0).addProperty("red", square(0).get("red").getAsInt() + 1);
        HomeGridAdapter before = activity.homeGridAdapter;
        refresh(activity);
        waitUntil(() -> activity.homeGridAdapter != before);
        assertTrue(badgeShown(activity, 0));
        assertFalse(badgeShown(activity, 1));

        // The tap clears the badge at once, with no further request.
        tap(activity.gridView, 0);
        assertFalse(badgeShown(activity, 0));
    }

    @Test
    public void bannerSearchMenuAndBackTwice() throws Exception {
        MainActivity activity = openHome();
        waitUntil(() -> activity.bannerView.getChildCount() > 0);

        // Tapping the banner opens the first banner's article, passing its article_id as KEY_ID.
        activity.bannerView.performClick();
        Intent article = nextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(server.data().getAsJsonArray("banners").get(0).getAsJsonObject().get("article_id").getAsString(),
                article.getStringExtra("KEY_ID"));

        activity.findViewById(R.id.search_view).performClick();
        assertEquals(SearchActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The same ACTION_DOWN event is sent twice: the first press only shows the press-again
        // toast and keeps the screen, the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adShowsOncePerDayAndItsCountdownClosesIt() throws Exception {
        MainActivity activity = openHome();
        waitUntil(() -> activity.adView.getVisibility() == View.VISIBLE);
        assertNotNull(activity.adImageView.getDrawable());
        // The text is seen at 03 and then the ad hides with 00 shown, so the countdown runs all
        // the way down before closing.
        waitUntil(() -> "03".contentEquals(activity.countdownText.getText()));
        waitUntil(() -> activity.adView.getVisibility() == View.GONE);
        assertEquals("00", activity.countdownText.getText().toString());

        // A second start on the same day must skip the ad; with no event to wait for, the sleep
        // leaves time for it to appear before the check.
        MainActivity again = openHome();
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(View.GONE, again.adView.getVisibility());
    }

    @Test
    public void adTapOpensItsUrlAndCloseViewClosesIt() throws Exception {
        MainActivity activity = openHome();
        waitUntil(() -> activity.adView.getVisibility() == View.VISIBLE);
        // Tapping the ad opens its page, the server root plus /page/season.html, in a view intent
        // and hides the ad in the same step.
        activity.adImageView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.getRoot() + "/page/season.html", intent.getDataString());
        assertEquals(View.GONE, activity.adView.getVisibility());

        // Overwriting the once-per-day ad marker makes the next start show the ad again, so the
        // close view can be tried.
        PrefsUtils.putString(activity, PrefsUtils.KEY_SHOW_HOME_AD, "");
        MainActivity again = openHome();
        waitUntil(() -> again.adView.getVisibility() == View.VISIBLE);
        again.findViewById(R.id.ad_close_view).performClick();
        assertEquals(View.GONE, again.adView.getVisibility());
    }

    @Test
    public void gameTapsDownloadPlayOrOpenTheUrl() throws Exception {
        MainActivity activity = openHome();
        JsonArray games = server.data().getAsJsonArray("games");

        // Position 0 starts DownloadService, read from the started services rather than
        // activities, with the full game URL in its url extra.
        tap(activity.gameGridView, 0);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.getRoot() + games.get(0).getAsJsonObject().get("game_url").getAsString(), download.getStringExtra("url"));

        // Position 1 opens WebActivity with the URL in URL_KEY and position 2 hands it to a view
        // intent; each URL is the server root followed by the game's game_url.
        tap(activity.gameGridView, 1);
        Intent play = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.getRoot() + games.get(1).getAsJsonObject().get("game_url").getAsString(), play.getStringExtra("URL_KEY"));

        tap(activity.gameGridView, 2);
        Intent open = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.getRoot() + games.get(2).getAsJsonObject().get("game_url").getAsString(), open.getDataString());
    }

    @Test
    public void shortcutsAreAddedOncePerEntryAndNotOnTheNextStart() throws Exception {
        JsonArray navigation = server.data().getAsJsonArray("navigation");
        openHome();
        // The first start pins one shortcut per navigation entry and stores KEY_ADD_SHORT_CUT as
        // true.
        waitUntil(() -> pinnedShortcuts().size() == navigation.size());
        assertTrue(pinnedShortcuts().contains(navigation.get(0).getAsJsonObject().get("title").getAsString()));
        assertTrue(PrefsUtils.getBoolean(RuntimeEnvironment.getApplication(), PrefsUtils.KEY_ADD_SHORT_CUT, false));

        // A copy of entry 0 under a new title is appended to the served navigation; because the
        // flag is already set, the second start pins nothing for it.
        JsonObject extra = navigation.get(0).getAsJsonObject().deepCopy();
        extra.addProperty("title", "新入口");
        navigation.add(extra);
        openHome();
        Thread.sleep(300);
        waitUntil(() -> true);
        assertFalse(pinnedShortcuts().contains("新入口"));
    }

    @Test
    public void dailyUpdateCheckIsSilentWhenCurrentAndOffersANewerVersion() throws Exception {
        // With the served version current, the home check shows neither a dialog nor a toast,
        // whereas the settings screen's check reports the same case with a toast.
        openHome();
        Thread.sleep(300);
        waitUntil(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(latestToast());

        // Version code 2 makes the served version newer; clearing the once-per-day marker lets the
        // next start check again, and the dialog carries the version's msg.
        server.data().getAsJsonObject("version").addProperty("version_code", 2);
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), PrefsUtils.KEY_SHOW_HOME_AD, "");
        openHome();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(server.data().getAsJsonObject("version").get("msg").getAsString(), shadowOf(dialog).getMessage().toString());
    }
}
