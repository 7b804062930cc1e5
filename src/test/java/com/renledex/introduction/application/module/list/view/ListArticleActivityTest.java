/*
 * Runs the article list screen against the test server and checks what it shows against the
 * server's own article data. openList starts the screen with the type, data id and title extras.
 * category filters the server's articles down to those whose category equals the data id, which
 * gives the expected rows in server order. The tests cover the first page and item taps, paging up
 * to the total, pull-to-refresh, timestamp formatting and recovery from a failed load.
 */
package com.renledex.introduction.application.module.list.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.utils.DateUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ListArticleActivityTest extends AppTestCase {

    /**
     * The extras are the keys the screen reads; the title extra becomes the screen title, as the
     * first test checks.
     */
    private static ListArticleActivity openList(int type, int dataId, String title) {
        return open(ListArticleActivity.class, intentFor(ListArticleActivity.class)
                .putExtra("KEY_TYPE", type).putExtra("KEY_DATA_ID", dataId).putExtra("KEY_TITLT", title));
    }

    private static List<JsonObject> category(int dataId) {
        List<JsonObject> articles = new ArrayList<>();
        // Each call rescans the whole articles array, so the expected list always follows the
        // server data as it stands at that moment.
        for (JsonElement article : server.data().getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("category").getAsInt() == dataId) {
                articles.add(article.getAsJsonObject());
            }
        }
        return articles;
    }

    @Test
    public void showsTheFirstPageOfTheTypeAndDataIdWhoseItemTapOpensTheArticle() throws Exception {
        ListArticleActivity activity = openList(2, 2, "进阶技巧");
        RecyclerView list = activity.recyclerView.getRecyclerView();
        // At least one bound child means the first response has arrived and been rendered, so the
        // assertions below see loaded data.
        waitUntil(() -> list.getChildCount() > 0);

        assertEquals("进阶技巧", activity.getTitle().toString());
        // The adapter already holds every category 2 article here, so the whole category arrives
        // in the first response.
        assertEquals(category(2).size(), activity.adapter.getItemCount());
        assertTrue(visibleTexts(list).contains(category(2).get(0).get("title").getAsString()));
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // The list has not scrolled, so child 1 is adapter position 1, and the tap must start
        // ArticleActivity with that article's tid as KEY_ID.
        list.getChildAt(1).performClick();
        Intent article = nextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(category(2).get(1).get("tid").getAsString(), article.getStringExtra("KEY_ID"));
    }

    @Test
    public void loadsMorePagesUntilTheTotalAndRefreshLoadsPageOneAgain() throws Exception {
        ListArticleActivity activity = openList(1, 1, "新手入门");
        RecyclerView list = activity.recyclerView.getRecyclerView();
        waitUntil(() -> list.getChildCount() > 0);
        // For example, with a page size of 10 and 15 articles in category 1, page 1 shows 10 rows,
        // scrolling to row 9 fetches page 2, and the count becomes 15.
        int pageSize = server.data().get("page_size").getAsInt();
        int total = category(1).size();
        assertEquals(pageSize, activity.adapter.getItemCount());

        list.scrollToPosition(pageSize - 1);
        waitUntil(() -> activity.adapter.getItemCount() == total);
        // Reaching the last row after the total is loaded must not fetch again; the sleep gives
        // any extra request time to finish before page is checked to still be 2.
        list.scrollToPosition(total - 1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(total - 1) != null);
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(2, activity.page);
        assertEquals(total, activity.adapter.getItemCount());

        ArticleListAdapter before = activity.adapter;
        // The listener is private, so it is read through reflection and called directly to act as
        // a pull-down gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.recyclerView, "mListener");
        refresh.onRefresh();
        // A refresh builds a new adapter, so an identity change shows the reload has landed; page
        // is back to 1 and only one page of rows remains.
        waitUntil(() -> activity.adapter != before);
        assertEquals(1, activity.page);
        assertEquals(pageSize, activity.adapter.getItemCount());
    }

    @Test
    public void itemDatesReadSecondsAndMillisecondsAlike() {
        // The ten-digit value read as seconds and the thirteen-digit value read as milliseconds
        // must format to the same text; the second argument is identical in both calls, so only
        // the unit differs.
        assertEquals(DateUtils.formatTimestamp("1767600000", ""), DateUtils.formatTimestamp("1767600000000", ""));
    }

    @Test
    public void failureShowsToastAndRetryViewWhoseTapLoadsTheList() throws Exception {
        // With the server down the load fails: the network-error toast appears, the progress bar
        // hides and the empty view is shown as a retry target.
        stopServer();
        ListArticleActivity activity = openList(1, 6, "版本资讯");
        waitUntil(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        startServer();
        // Tapping the empty view after the restart repeats the request; a non-null adapter marks
        // success, after which the empty view hides and every category 6 article is listed.
        activity.emptyView.performClick();
        waitUntil(() -> activity.adapter != null);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(category(6).size(), activity.adapter.getItemCount());
    }
}
