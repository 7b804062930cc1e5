/*
 * Checks the video list screen fed from the server's /qqdzz/video path. It must list every entry
 * of the videos array, and a tap must open ArticleActivity with that video's tid. After a failed
 * load, a tap on the retry view must reload and hide both the retry view and the progress bar.
 */
package com.renledex.introduction.application.qqdzz.video;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.module.article.view.ArticleActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VideoMoreActivityTest extends AppTestCase {

    private VideoMoreActivity openVideoMore() {
        Intent intent = intentFor(VideoMoreActivity.class).putExtra("KEY_URL", server.getRoot() + "/qqdzz/video");
        return open(VideoMoreActivity.class, intent);
    }

    @Test
    public void listsTheVideosAndATapOpensTheArticle() throws Exception {
        VideoMoreActivity activity = openVideoMore();
        // Waiting for row 1 rather than row 0 makes sure at least two rows are bound before texts
        // and taps are checked.
        waitUntil(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        JsonArray videos = server.data().getAsJsonArray("videos");
        assertEquals(videos.size(), activity.videoAdapter.getItemCount());
        assertTrue(visibleTexts(activity.recyclerView).contains(videos.get(1).getAsJsonObject().get("title").getAsString()));

        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(videos.get(1).getAsJsonObject().get("tid").getAsString(), intent.getStringExtra("KEY_ID"));
    }

    @Test
    public void failureShowsTheRetryViewWhoseTapRecovers() throws Exception {
        stopServer();
        VideoMoreActivity activity = openVideoMore();
        waitUntil(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());
        startServer();
        activity.emptyView.performClick();
        waitUntil(() -> activity.videoAdapter != null);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // This also checks that the progress bar ends hidden, so a reload does not leave the
        // spinner showing.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
