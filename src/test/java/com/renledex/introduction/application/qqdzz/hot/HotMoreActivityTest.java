/*
 * Tests the list of hot entries loaded from the test server's /qqdzz/hot path. It checks the item
 * count, the screen a tap leads to, the new-entry badge and when it clears, and the retry view
 * after a network failure. The tests edit server.data() between openings, so what each open shows
 * depends on that shared JSON. The badge test opens the screen three times in a row, changing the
 * served list between opens.
 */
package com.renledex.introduction.application.qqdzz.hot;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.question.view.QuestionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HotMoreActivityTest extends AppTestCase {

    private HotMoreActivity openHotMore() throws Exception {
        Intent intent = intentFor(HotMoreActivity.class).putExtra("KEY_URL", server.getRoot() + "/qqdzz/hot");
        HotMoreActivity activity = open(HotMoreActivity.class, intent);
        // The list arrives asynchronously, so this waits until the adapter exists and the first
        // row is bound before any test reads rows.
        waitUntil(() -> activity.hotAdapter != null && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    private static boolean badgeShown(HotMoreActivity activity, int position) {
        View item = activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return item.findViewById(R.id.qqdzz_hot_new_imageView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsEveryHotEntryAndATapOpensIt() throws Exception {
        HotMoreActivity activity = openHotMore();
        JsonArray hot = server.data().getAsJsonArray("hot");
        assertEquals(hot.size(), activity.hotAdapter.getItemCount());
        // Index 2 is used because its type is 3, the entry expected to open QuestionActivity. The
        // assert below guards that assumption about the served data.
        int question = 2;
        assertEquals(3, hot.get(question).getAsJsonObject().get("type").getAsInt());
        waitUntil(() -> activity.recyclerView.findViewHolderForAdapterPosition(question) != null);
        activity.recyclerView.findViewHolderForAdapterPosition(question).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(hot.get(question).getAsJsonObject().get("name").getAsString(), intent.getStringExtra("KEY_TITLT"));
    }

    @Test
    public void aRaisedBadgeStaysUntilItsEntryIsTapped() throws Exception {
        JsonArray hot = server.data().getAsJsonArray("hot");
        JsonObject first = hot.get(0).getAsJsonObject();
        // The first open serves a one-entry list holding a deep copy of entry 0. Later edits to
        // first therefore do not alter the entry that open saw.
        JsonArray shown = new JsonArray();
        shown.add(first.deepCopy());
        server.data().add("hot", shown);
        openHotMore();

        // a type-1 entry after entries of other types, and past the count of stored rows
        int later = 4;
        JsonObject raised = hot.get(later).getAsJsonObject();
        assertEquals(3, hot.get(2).getAsJsonObject().get("type").getAsInt());
        assertEquals(1, raised.get("type").getAsInt());
        // The second open serves the full list with its original red values. Entry 4 is then new
        // compared with the single row served first.
        server.data().add("hot", hot);
        openHotMore();

        // Raising red by one on entries 0 and 4 changes objects still inside the served hot array,
        // so the third open should badge both.
        first.addProperty("red", first.get("red").getAsInt() + 1);
        raised.addProperty("red", raised.get("red").getAsInt() + 1);
        HotMoreActivity activity = openHotMore();
        waitUntil(() -> activity.recyclerView.findViewHolderForAdapterPosition(later) != null);
        assertTrue(badgeShown(activity, 0));
        assertTrue(badgeShown(activity, later));

        // Tapping entry 4 must clear only its own badge. Entry 0 keeps its badge because it was
        // not tapped.
        activity.recyclerView.findViewHolderForAdapterPosition(later).itemView.performClick();
        waitUntil(() -> activity.recyclerView.findViewHolderForAdapterPosition(later) != null);
        assertFalse(badgeShown(activity, later));
        assertTrue(badgeShown(activity, 0));
    }

    @Test
    public void failureShowsTheRetryViewWhoseTapRecovers() throws Exception {
        // With the server stopped the first load fails. Restarting it and tapping the empty view
        // must reload the list and hide that view.
        stopServer();
        Intent intent = intentFor(HotMoreActivity.class).putExtra("KEY_URL", server.getRoot() + "/qqdzz/hot");
        HotMoreActivity activity = open(HotMoreActivity.class, intent);
        waitUntil(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());
        startServer();
        activity.emptyView.performClick();
        waitUntil(() -> activity.hotAdapter != null);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }
}
