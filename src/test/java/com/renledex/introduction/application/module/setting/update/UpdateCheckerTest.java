/*
 * Tests the update flow from the version check to the installer. A newer version_code on the
 * server makes the settings check show a dialog, and confirming it starts DownloadService with the
 * update APK's URL. download runs that service's handler on the test thread. installedFile then
 * reads the single installer intent started and maps its content URI back to a file in the storage
 * folder. Game APKs go through the same service via UpdateService.DownloadBuilder into separate
 * files, and failed or truncated downloads are checked so they never reach the installer as they
 * are.
 */
package com.renledex.introduction.application.module.setting.update;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.common.io.ByteStreams;
import com.renledex.introduction.application.AppTestCase;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.module.setting.SettingActivity;
import com.renledex.introduction.application.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateCheckerTest extends AppTestCase {
    /** FileProvider keeps each authority's folders statically, and each test has folders of its own. */
    @Before
    public void forgetEarlierFolders() {
        // Clearing the map makes FileProvider rebuild its folder paths for this test's storage
        // location.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SettingActivity checkForUpdate() {
        SettingActivity activity = open(SettingActivity.class, intentFor(SettingActivity.class));
        activity.findViewById(R.id.check_update_view).performClick();
        return activity;
    }

    /** Runs the started download service as Android would, returning the service. */
    private static DownloadService download(Intent started) {
        // Calling onHandleIntent directly means the download and the installer launch both finish
        // before this returns, so their results can be checked at once.
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, started).create().get();
        service.onHandleIntent(started);
        return service;
    }

    /** The file the installer was started with; checks that it was started exactly once. */
    private static File installedFile() {
        Intent install = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK must be handed over through a content URI whose authority resolves to a
        // registered provider, with read permission granted to the installer.
        assertEquals("content", install.getData().getScheme());
        assertNotNull(app().getPackageManager().resolveContentProvider(install.getData().getAuthority(), 0));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertNull(nextStartedActivity());
        // The URI's last segment is the file's name inside the storage folder.
        return new File(StorageUtils.getStoragePath(app()), install.getData().getLastPathSegment());
    }

    private static byte[] serverFile(String path) throws IOException {
        // Reads the file straight from the server so its bytes can be compared with what the
        // service saved.
        try (InputStream in = new URL(server.getRoot() + path).openStream()) {
            return ByteStreams.toByteArray(in);
        }
    }

    private static int activeNotifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void newerVersionDownloadsTheUpdateAndOpensTheInstallerApartFromGames() throws Exception {
        server.data().getAsJsonObject("version").addProperty("version_code", 2);
        checkForUpdate();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(server.data().getAsJsonObject("version").get("msg").getAsString(), shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click, so the service start is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(server.getRoot() + "/download/update.apk", started.getStringExtra("url"));

        DownloadService service = download(started);
        File apk = installedFile();
        // The update APK is saved directly in the storage folder, not in a subfolder.
        assertEquals(new File(StorageUtils.getStoragePath(app())), apk.getParentFile());
        assertArrayEquals(serverFile("/download/update.apk"), Files.readAllBytes(apk.toPath()));
        assertNotNull(service.notification);
        assertEquals(R.layout.notification_view, service.notification.contentView.getLayoutId());
        // The notification uses the custom layout while downloading and is no longer active once
        // the download ends.
        assertEquals(0, activeNotifications());

        String gameUrl = server.getRoot() + server.data().getAsJsonObject("footer").get("url").getAsString();
        // The footer's relative url starts the same service for a game download, which must land
        // in a different file holding the game APK's bytes.
        UpdateService.DownloadBuilder.create(gameUrl).build(app());
        download(shadowOf(app()).getNextStartedService());
        File game = installedFile();
        assertNotEquals(apk, game);
        assertArrayEquals(serverFile("/download/ballarena.apk"), Files.readAllBytes(game.toPath()));
    }

    @Test
    public void failedOrPartialDownloadIsNotInstalled() throws Exception {
        String url = server.getRoot() + "/download/update.apk";
        UpdateService.DownloadBuilder.create(url).build(app());
        Intent started = shadowOf(app()).getNextStartedService();

        // With the server down the service neither starts the installer nor leaves a notification
        // behind.
        stopServer();
        download(started);
        assertNull(nextStartedActivity());
        assertEquals(0, activeNotifications());

        startServer();
        download(started);
        File apk = installedFile();
        byte[] full = Files.readAllBytes(apk.toPath());
        // Writing two bytes over the saved APK leaves a truncated file; the next download replaces
        // it at the same path with the full content before the installer starts.
        Files.write(apk.toPath(), new byte[] {'P', 'K'});
        download(started);
        assertEquals(apk, installedFile());
        assertArrayEquals(full, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void currentVersionOrNetworkFailureIsToldByToast() throws Exception {
        SettingActivity activity = checkForUpdate();
        // A current version is reported by toast only, with no dialog.
        waitUntil(() -> latestToast() != null);
        assertEquals("已经是最新版本", latestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        stopServer();
        activity.findViewById(R.id.check_update_view).performClick();
        // The earlier toast stays the latest until a new one arrives, so the wait is for a change
        // of text; the network-error toast follows, still without a dialog.
        waitUntil(() -> !"已经是最新版本".equals(latestToast()));
        assertEquals("网络异常，请检测网络设置，稍后重试", latestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
