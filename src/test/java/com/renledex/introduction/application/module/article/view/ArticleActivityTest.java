/*
 * Checks the article screen against the server's article list and footer object. Tests open the
 * screen with an id extra and wait for the network reply. They then compare the title, relative
 * date, web content, related articles and the game or ad footer with the server data. Some tests
 * change the footer before opening the screen to reach its other forms, and the last test covers
 * an unknown id, a stopped server and recovery by tapping the retry view.
 */
package com.renledex.introduction.application.module.article.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.c.ImageCacheManager;
import com.renledex.introduction.application.module.setting.update.DownloadService;
import com.renledex.introduction.application.module.shortcut.view.WebActivity;
import com.renledex.introduction.application.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleActivityTest extends AppTestCase {

    private static ArticleActivity openArticle(String id) {
        return open(ArticleActivity.class, intentFor(ArticleActivity.class).putExtra("KEY_ID", id));
    }

    /**
     * Looks up an article by tid in the server data, and throws for an id the data lacks.
     */
    private static JsonObject article(String tid) {
        for (JsonElement article : server.data().getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("tid").getAsString().equals(tid)) {
                return article.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(tid);
    }

    /**
     * Returns the footer object that the tests edit before opening the screen, so those edits
     * change what the server answers for the rest of that test.
     */
    private static JsonObject footer() {
        return server.data().getAsJsonObject("footer");
    }

    @Test
    public void showsTheArticleThenItsRelatedArticlesWhoseTapOpensThem() throws Exception {
        ArticleActivity activity = openArticle("101");
        waitUntil(() -> activity.article != null);
        JsonObject article = article("101");
        assertEquals(article.get("title").getAsString(), activity.titleView.getText().toString());
        // create_time is in seconds, so it is multiplied by 1000 to make the Date that the screen
        // formats.
        Date created = new Date(article.get("create_time").getAsLong() * 1000L);
        assertEquals(DateUtils.formatRelative(created, ""), activity.dateView.getText().toString());
        String html = shadowOf(activity.contentWebView).getLastLoadDataWithBaseURL().data;
        // Only the ending is compared, since the loaded HTML may carry content ahead of the
        // article body.
        assertTrue(html.endsWith(article.get("content").getAsString()));

        View related = activity.findViewById(R.id.article_related_view);
        assertEquals(View.GONE, related.getVisibility());
        // One second of looper time is advanced before waiting, which lets any timed work on the
        // main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> activity.relatedListView.getChildCount() == server.data().get("similar_count").getAsInt());
        assertEquals(View.VISIBLE, related.getVisibility());
        List<String> texts = visibleTexts(related);
        assertTrue(texts.contains(article("102").get("title").getAsString()));

        // The second related row is expected to open article 103.
        activity.relatedListView.getChildAt(1).performClick();
        Intent next = nextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("KEY_ID"));
    }

    @Test
    public void gameFooterDownloadsTheGameWithItsCachedLogo() throws Exception {
        ArticleActivity activity = openArticle("201");
        waitUntil(() -> activity.footView.getVisibility() == View.VISIBLE);
        assertEquals("下载", activity.gameButton.getText().toString());
        assertEquals(footer().get("name").getAsString(), activity.gameTitleView.getText().toString());
        assertTrue(activity.gameDetailView.getText().toString().contains("好友组队开黑"));

        // The logo URL is the server root, then /img/, then the footer's img value and .png; the
        // wait passes once the image cache holds that URL.
        String logo = server.getRoot() + "/img/" + footer().get("img").getAsString() + ".png";
        waitUntil(() -> ImageCacheManager.getInstance().getBitmap(logo) != null);

        activity.gameButton.performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The download URL is the server root joined with the footer's relative url.
        assertEquals(server.getRoot() + footer().get("url").getAsString(), download.getStringExtra("url"));
    }

    @Test
    public void playableGameFooterOpensTheGamePage() throws Exception {
        // Setting site to 1 is expected to change the button text and make the button open the web
        // screen.
        footer().addProperty("site", 1);
        footer().addProperty("url", "/game/bubble.html");
        ArticleActivity activity = openArticle("201");
        waitUntil(() -> activity.footView.getVisibility() == View.VISIBLE);
        assertEquals("开始玩", activity.gameButton.getText().toString());

        activity.gameButton.performClick();
        Intent play = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.getRoot() + "/game/bubble.html", play.getStringExtra("URL_KEY"));
    }

    @Test
    public void webAdFooterLoadsItsPageAndItsCloseViewHidesIt() throws Exception {
        // Setting type to 1 is expected to show the ad web view and hide the download section.
        footer().addProperty("type", 1);
        footer().addProperty("url", "/page/season.html");
        ArticleActivity activity = openArticle("201");
        waitUntil(() -> activity.footView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.article_ad_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.article_download_view).getVisibility());
        WebView page = (WebView) activity.findViewById(R.id.article_ad_webciew);
        assertEquals(server.getRoot() + "/page/season.html", shadowOf(page).getLastLoadedUrl());

        // The close view hides the whole footer.
        activity.findViewById(R.id.article_ad_close_view).performClick();
        assertEquals(View.GONE, activity.footView.getVisibility());
    }

    @Test
    public void unknownIdOrNetworkFailureShowsToastAndRetryViewWhoseTapRecovers() throws Exception {
        // An id missing from the server data is expected to fail like a network error.
        ArticleActivity unknown = openArticle("999");
        waitUntil(() -> unknown.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());
        assertEquals(View.GONE, unknown.progressBar.getVisibility());

        // The second case fails by stopping the server, then restarts it before the retry tap so
        // that the reload succeeds.
        stopServer();
        ArticleActivity activity = openArticle("101");
        waitUntil(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        startServer();
        activity.emptyView.performClick();
        waitUntil(() -> activity.article != null);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(article("101").get("title").getAsString(), activity.titleView.getText().toString());
    }
}
