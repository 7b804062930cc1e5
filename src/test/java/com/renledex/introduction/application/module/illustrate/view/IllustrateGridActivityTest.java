/*
 * Walks the three-level illustration browser against ContentServer: the category grid leads to the
 * class grid, which leads to the entry grid, whose cells open an article. Each screen is opened
 * from the intent that the previous tap started, and its title, cell count and cell texts are
 * checked. A second test shows each screen's retry view while the server is stopped, then reloads
 * the screen after a restart.
 */
package com.renledex.introduction.application.module.illustrate.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.article.view.ArticleActivity;
import com.renledex.introduction.application.module.classify.view.ClassifyActivity;
import com.renledex.introduction.application.module.classifylist.view.ClassifyListActivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IllustrateGridActivityTest extends AppTestCase {

    /**
     * The title extra here becomes the screen title that assertShows checks.
     */
    private static Intent illustrateIntent() {
        return intentFor(IllustrateGridActivity.class).putExtra("KEY_TYPE", 4)
                .putExtra("KEY_DATA_ID", 4).putExtra("KEY_TITLT", "图鉴大全");
    }

    /** Opens the screen with the intent and waits for its grid to be filled from the server. */
    private static GridView openLoaded(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity activity = open(screen, intent);
        GridView grid = (GridView) activity.findViewById(R.id.gridView);
        waitUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    private static Intent tap(GridView grid, int position) {
        // Builds a cell view from the adapter, passes the position as both position and id, then
        // returns the intent that the tap started.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return nextStartedActivity();
    }

    private static void assertShows(GridView grid, String title, String... cells) {
        Activity activity = (Activity) grid.getContext();
        assertEquals(title, activity.getTitle().toString());
        assertEquals(cells.length, grid.getAdapter().getCount());
        // Cell texts are searched across the whole window, so a matching text elsewhere on the
        // screen also passes.
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        for (String cell : cells) {
            assertTrue(cell + " in " + texts, texts.contains(cell));
        }
        // A filled grid must leave the retry view hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.notwork_empty_view).getVisibility());
    }

    @Test
    public void categoriesClassesAndEntriesLeadToTheArticle() throws Exception {
        GridView categories = openLoaded(IllustrateGridActivity.class, illustrateIntent());
        assertShows(categories, "图鉴大全", "皮肤", "光环", "孢子样式");

        // Tapping the second category passes its name and type id 2 on to the class screen.
        Intent classify = tap(categories, 1);
        assertEquals(ClassifyActivity.class.getName(), classify.getComponent().getClassName());
        assertEquals("光环", classify.getStringExtra("KEY_TITLT"));
        assertEquals("2", classify.getStringExtra("KEY_TYPE_ID"));
        GridView classes = openLoaded(ClassifyActivity.class, classify);
        assertShows(classes, "光环", "金色光环", "彩虹光环");

        // Tapping the second class is expected to pass class id 22 and its name on to the entry
        // screen.
        Intent classList = tap(classes, 1);
        assertEquals(ClassifyListActivty.class.getName(), classList.getComponent().getClassName());
        assertEquals("22", classList.getStringExtra("KEY_CLASS_ID"));
        assertEquals("彩虹光环", classList.getStringExtra("KEY_TITLT"));
        GridView entries = openLoaded(ClassifyListActivty.class, classList);
        assertShows(entries, "彩虹光环", "彩虹光环一阶", "彩虹光环二阶");

        Intent article = tap(entries, 1);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("204", article.getStringExtra("KEY_ID"));
    }

    @Test
    public void eachScreenShowsTheRetryViewOnFailureAndRecoversOnTap() throws Exception {
        // The three screens are tried in turn, each with the server stopped first; counts holds
        // the expected cell count after recovery.
        Intent[] intents = {
                illustrateIntent(),
                intentFor(ClassifyActivity.class).putExtra("KEY_TITLT", "皮肤").putExtra("KEY_TYPE_ID", "1"),
                intentFor(ClassifyListActivty.class).putExtra("KEY_TITLT", "限定皮肤").putExtra("KEY_CLASS_ID", "11")};
        int[] counts = {3, 2, 2};
        for (int i = 0; i < intents.length; i++) {
            stopServer();
            // The toast count is taken before opening, so the check below proves exactly one toast
            // per failure.
            int toasts = ShadowToast.shownToastCount();
            // The screen class is loaded from the intent's component name; the unchecked cast is
            // needed for the type bound of open.
            Activity activity = open((Class<? extends Activity>) Class.forName(intents[i].getComponent().getClassName()), intents[i]);
            View retry = activity.findViewById(R.id.notwork_empty_view);
            GridView grid = (GridView) activity.findViewById(R.id.gridView);
            waitUntil(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());

            // The server restarts before the tap so that the reload succeeds.
            startServer();
            retry.performClick();
            waitUntil(() -> grid.getAdapter() != null);
            assertEquals(counts[i], grid.getAdapter().getCount());
            assertEquals(View.GONE, retry.getVisibility());
        }
    }
}
