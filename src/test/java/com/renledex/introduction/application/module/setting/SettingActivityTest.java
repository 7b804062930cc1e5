/*
 * Tests the settings screen: the version label, the feedback entry, and clearing every kind of
 * stored data. The clear-cache test fills the storage folder, the question database, a preference
 * and the Volley request cache, taps clear once, and checks that each store is empty. It then
 * checks that the progress bar stays up for two seconds on the main looper's clock. A separate
 * test checks that FileUtils.clearCache also removes nested folders under the cache directory.
 */
package com.renledex.introduction.application.module.setting;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Cache;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.b.DbManager;
import com.renledex.introduction.application.module.feedback.view.FeedbackActivity;
import com.renledex.introduction.application.utils.FileUtils;
import com.renledex.introduction.application.utils.PrefsUtils;
import com.renledex.introduction.application.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void showsTheVersionAndOpensFeedback() {
        SettingActivity activity = open(SettingActivity.class, intentFor(SettingActivity.class));
        // The label shows the version name 1.0 after its prefix.
        assertEquals("当前版本1.0", ((TextView) activity.findViewById(R.id.check_update_version_text)).getText().toString());

        activity.findViewById(R.id.feedback_view).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheRemovesStoredDataAndHidesTheSpinnerAfterTwoSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File storage = new File(StorageUtils.getStoragePath(app));
        // A top-level file and one inside a subfolder are both written, so the clear must remove
        // nested content as well as direct files.
        File apkDir = new File(storage, "apk");
        assertTrue(apkDir.mkdirs());
        Files.write(new File(storage, "update.apk").toPath(), new byte[] {1});
        Files.write(new File(apkDir, "game.apk").toPath(), new byte[] {2});
        // Constructing DbManager is enough to create questions.db, as the next assertion confirms.
        new DbManager(app);
        assertTrue(app.getDatabasePath("questions.db").exists());
        PrefsUtils.putBoolean(app, PrefsUtils.KEY_ADD_SHORT_CUT, true);
        Cache.Entry entry = new Cache.Entry();
        entry.data = new byte[] {3};
        // An entry under the index URL checks that the request cache is emptied too.
        BaseApp.getRequestQueue().getCache().put(server.getRoot() + "/index", entry);

        SettingActivity activity = open(SettingActivity.class, intentFor(SettingActivity.class));
        activity.findViewById(R.id.clear_cache_view).performClick();

        // An empty listing means the storage folder itself remains while its file and the apk
        // folder are gone.
        assertArrayEquals(new String[0], storage.list());
        assertFalse(app.getDatabasePath("questions.db").exists());
        // The preference key must be removed entirely, not just set to false.
        assertFalse(PrefsUtils.containsKeyIn(app, PrefsUtils.PREFS_NAME, PrefsUtils.KEY_ADD_SHORT_CUT));
        assertNull(BaseApp.getRequestQueue().getCache().get(server.getRoot() + "/index"));

        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // After 1900 ms the bar is still visible and after 100 more it is hidden, so it hides
        // exactly two seconds after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void clearingTheCacheFolderAlsoRemovesItsSubfolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The nested folder sits under the cache directory, which clearCache must empty on its
        // own, without the settings screen.
        File images = new File(app.getCacheDir(), "images");
        assertTrue(images.mkdirs());
        Files.write(new File(images, "logo.png").toPath(), new byte[] {1});

        FileUtils.clearCache(app);
        assertFalse(images.exists());
    }
}
