/*
 * Drives the search screen against ContentServer. Opening the screen waits for the hot keyword
 * list. Searches are triggered by tapping a keyword, the search button or the keyboard action, and
 * the results are compared with those titles in the server's article data that contain the
 * keyword. Paging, pull to refresh, the empty-input and no-result toasts, and the network failure
 * toast are checked as well.
 */
package com.renledex.introduction.application.module.Search.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.article.view.ArticleActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SearchActivityTest extends AppTestCase {

    private SearchActivity openSearch() throws Exception {
        SearchActivity activity = open(SearchActivity.class, intentFor(SearchActivity.class));
        // The keyword list is filled from the server, so the screen counts as open once its first
        // row is laid out.
        waitUntil(() -> activity.keywordRecycler.getChildCount() > 0);
        return activity;
    }

    /**
     * Expected result titles in the server data's order, found by a plain substring match on each
     * title.
     */
    private static List<String> matching(String keyword) {
        List<String> titles = new ArrayList<>();
        for (JsonElement article : server.data().getAsJsonArray("articles")) {
            String title = article.getAsJsonObject().get("title").getAsString();
            if (title.contains(keyword)) {
                titles.add(title);
            }
        }
        return titles;
    }

    /**
     * Reads titles only from rows currently laid out, so rows beyond the screen are not captured.
     */
    private static List<String> shownTitles(SearchActivity activity) {
        RecyclerView list = activity.refreshView.getRecyclerView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_textView)).getText().toString());
        }
        return titles;
    }

    private static void search(SearchActivity activity, String keyword) throws Exception {
        // A new search installs a new adapter, so waiting for a different adapter instance avoids
        // reading the previous results.
        RecyclerView.Adapter before = activity.resultAdapter;
        activity.searchEditText.setText(keyword);
        activity.findViewById(R.id.search_imageView).performClick();
        waitUntil(() -> activity.resultAdapter != before && activity.refreshView.getRecyclerView().getChildCount() > 0);
    }

    @Test
    public void hotKeywordTapShowsOnlyItsMatchesWhoseTapOpensTheArticle() throws Exception {
        SearchActivity activity = openSearch();
        assertEquals(server.data().getAsJsonArray("hotwords").size(), activity.keywordAdapter.getItemCount());
        View spores = activity.keywordRecycler.getChildAt(1);
        assertEquals("孢子", ((TextView) spores.findViewById(R.id.textView)).getText().toString());

        spores.performClick();
        waitUntil(() -> activity.refreshView.getRecyclerView().getChildCount() > 0);
        assertEquals("孢子", activity.searchEditText.getText().toString());
        assertEquals(View.GONE, activity.keywordRecycler.getVisibility());
        assertEquals(matching("孢子"), shownTitles(activity));

        // The first matching row is expected to open the article whose id extra is 107.
        activity.refreshView.getRecyclerView().getChildAt(0).performClick();
        Intent article = nextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("107", article.getStringExtra("KEY_ID"));

        // Clearing the text brings the hot keyword list back without a search.
        activity.searchEditText.setText("");
        assertEquals(View.VISIBLE, activity.keywordRecycler.getVisibility());
    }

    @Test
    public void typedSearchByButtonAndKeyboardWithHintAndNoResultToasts() throws Exception {
        SearchActivity activity = openSearch();
        // Whitespace-only input is refused with a hint toast.
        activity.searchEditText.setText("  ");
        activity.findViewById(R.id.search_imageView).performClick();
        assertEquals("请输入关键字搜索", latestToast());

        search(activity, "团战");
        assertEquals(matching("团战"), shownTitles(activity));

        activity.searchEditText.setText("分身");
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> matching("分身").equals(shownTitles(activity)));

        // A keyword that no title contains yields a no-result toast and an empty list.
        activity.searchEditText.setText("没有这个词");
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "无搜索结果".equals(latestToast()));
        waitUntil(() -> shownTitles(activity).isEmpty());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilAllAreShownAndRefreshReloadsPageOne() throws Exception {
        SearchActivity activity = openSearch();
        search(activity, "技巧");
        // The first search returns one page; scrolling to its last row loads the rest, which must
        // fit in a second page for page to end at 2.
        int pageSize = server.data().get("page_size").getAsInt();
        int total = matching("技巧").size();
        assertEquals(pageSize, activity.resultAdapter.getItemCount());

        RecyclerView list = activity.refreshView.getRecyclerView();
        list.scrollToPosition(pageSize - 1);
        waitUntil(() -> activity.resultAdapter.getItemCount() == total);
        list.scrollToPosition(total - 1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(total - 1) != null);
        // A real sleep plus one looper pass give any further load-more a chance to start, which
        // shows that reaching the end of the results stops paging.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(2, activity.page);
        assertEquals(total, activity.resultAdapter.getItemCount());

        RecyclerView.Adapter before = activity.resultAdapter;
        // The refresh listener is read by reflection from the swipe layout's private mListener
        // field, so a refresh can be triggered without a gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.refreshView, "mListener");
        refresh.onRefresh();
        waitUntil(() -> activity.resultAdapter != before);
        assertEquals(1, activity.page);
        assertEquals(pageSize, activity.resultAdapter.getItemCount());
    }

    @Test
    public void searchWithTheServerStoppedShowsTheNetworkToast() throws Exception {
        SearchActivity activity = openSearch();
        // With the server down the search fails; the keyword list must stay visible and the
        // progress bar hidden.
        stopServer();
        activity.searchEditText.setText("团战");
        activity.findViewById(R.id.search_imageView).performClick();
        waitUntil(() -> "网络异常，请检测网络设置，稍后重试".equals(latestToast()));
        assertEquals(View.VISIBLE, activity.keywordRecycler.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
