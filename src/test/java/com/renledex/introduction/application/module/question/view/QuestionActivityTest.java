/*
 * Tests the question screen opened as type 3 with data id 3: loading questions from the test
 * server, storing them through DbManager, showing them again offline, keyword search with red
 * highlights, and retry after a failed first load. openLoaded waits for the adapter to exist.
 * rowText, questions and redParts read rows by building fresh views from that adapter, so they
 * report its current contents. search types a word and taps the search icon.
 */
package com.renledex.introduction.application.module.question.view;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.module.question.model.QuestionData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class QuestionActivityTest extends AppTestCase {

    private static QuestionActivity openQuestions() {
        return open(QuestionActivity.class, intentFor(QuestionActivity.class).putExtra("KEY_TYPE", 3)
                .putExtra("KEY_DATA_ID", 3).putExtra("KEY_TITLT", "常见问答"));
    }

    private static QuestionActivity openLoaded() throws Exception {
        QuestionActivity activity = openQuestions();
        waitUntil(() -> activity.adapter != null);
        return activity;
    }

    private static TextView rowText(QuestionActivity activity, int position, int id) {
        // No view is passed for reuse, so each call builds a new row from the adapter's current
        // list.
        return (TextView) activity.adapter.getView(position, null, activity.questionListView).findViewById(id);
    }

    private static List<String> questions(QuestionActivity activity) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            shown.add(rowText(activity, i, R.id.question_textView).getText().toString());
        }
        return shown;
    }

    /** The parts of the text coloured red. */
    private static List<String> redParts(TextView view) {
        List<String> parts = new ArrayList<>();
        // Text without spans yields an empty list, which is how the test sees that a restored list
        // carries no highlights.
        if (view.getText() instanceof Spanned) {
            Spanned text = (Spanned) view.getText();
            for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                // Any coloured span that is not red fails the test at once, so every highlight
                // must be red.
                assertEquals(Color.RED, span.getForegroundColor());
                parts.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            }
        }
        return parts;
    }

    private static void search(QuestionActivity activity, String word) {
        activity.searchEditText.setText(word);
        activity.findViewById(R.id.search_imageView).performClick();
    }

    @Test
    public void questionsFromTheServerAreStoredAndShownAgainWithoutARequest() throws Exception {
        QuestionActivity first = openLoaded();
        assertEquals("常见问答", first.getTitle().toString());
        assertEquals(5, first.adapter.getCount());
        assertEquals("怎样才能快速分身？", rowText(first, 0, R.id.question_textView).getText().toString());
        assertEquals("点击右下角的分身按钮，体积达到一定大小后才能分身。", rowText(first, 0, R.id.answer_textView).getText().toString());
        assertEquals(View.GONE, first.emptyView.getVisibility());
        // The database holds all five questions in server order, the fifth with tid q5.
        List<QuestionData> stored = new DbManager(RuntimeEnvironment.getApplication()).getAllQuestions();
        assertEquals(5, stored.size());
        assertEquals("q5", stored.get(4).tid);

        stopServer();
        // With the server down the same rows appear straight away, with no wait, so they come from
        // the stored questions; after the sleep there is still no error toast, so no failed
        // request was reported.
        QuestionActivity again = openQuestions();
        assertEquals(questions(first), questions(again));
        Thread.sleep(300);
        waitUntil(() -> true);
        assertNull(latestToast());
        assertEquals(View.GONE, again.emptyView.getVisibility());
    }

    @Test
    public void searchShowsTheMatchesInRedAndKeepsTheListOnEmptyOrMissedWords() throws Exception {
        QuestionActivity activity = openLoaded();

        // Surrounding spaces are trimmed before matching: three questions contain the word, each
        // shows it in red, and the first answer holds it twice, giving two red parts.
        search(activity, " 分身 ");
        assertEquals(3, activity.adapter.getCount());
        assertEquals("为什么分身后容易被吃？", rowText(activity, 2, R.id.question_textView).getText().toString());
        for (int i = 0; i < 3; i++) {
            assertTrue(redParts(rowText(activity, i, R.id.question_textView)).contains("分身"));
        }
        assertEquals(2, redParts(rowText(activity, 0, R.id.answer_textView)).size());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        activity.searchEditText.setText("皮肤");
        // The keyboard's search action runs the same search as the icon, narrowing the list to one
        // question with the single match in its answer highlighted.
        activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, activity.adapter.getCount());
        assertEquals("怎么获得新皮肤？", rowText(activity, 0, R.id.question_textView).getText().toString());
        assertEquals(Collections.singletonList("皮肤"), redParts(rowText(activity, 0, R.id.answer_textView)));

        // A word with no match shows a toast and keeps the previous result, the single skin
        // question, instead of restoring all five.
        search(activity, "排行榜");
        assertEquals("无搜索结果", latestToast());
        assertEquals(Collections.singletonList("怎么获得新皮肤？"), questions(activity));

        // Input that is blank after trimming shows a prompt toast and restores all five questions
        // without highlights.
        search(activity, "  ");
        assertEquals("请输入关键字搜索", latestToast());
        assertEquals(5, activity.adapter.getCount());
        assertTrue(redParts(rowText(activity, 0, R.id.question_textView)).isEmpty());
    }

    @Test
    public void failedFirstLoadShowsTheRetryViewWhoseTapRecovers() throws Exception {
        stopServer();
        // With the server down the first load fails, showing the network-error toast and the empty
        // view as a retry target.
        QuestionActivity activity = openQuestions();
        waitUntil(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());

        startServer();
        activity.emptyView.performClick();
        waitUntil(() -> activity.adapter != null);
        assertEquals(5, activity.adapter.getCount());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }
}
