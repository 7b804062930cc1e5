/*
 * Checks the app's manifest receiver for package broadcasts. An install broadcast for the app's
 * own package pins one shortcut that opens WebActivity, and a repeat of it keeps the count at one.
 * An install of another package, or a removal of the app, pins nothing. Each broadcast is resolved
 * through the package manager to its one declared receiver, which is built and called directly.
 * The main looper is then drained so that work the receiver posted runs before the pinned
 * shortcuts are read.
 */
package com.renledex.introduction.application.module.shortcut.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;

import com.renledex.introduction.application.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PackageChangeReceiverTest extends AppTestCase {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Delivers the broadcast as Android does to a manifest receiver: to a new instance of the receiver the
     * manifest declares for it (Robolectric's sendBroadcast drops the filter's data scheme, so it never
     * delivers "package:" broadcasts to manifest receivers).
     */
    private static void broadcast(String action, String packageName) throws Exception {
        Intent intent = new Intent(action, Uri.parse("package:" + packageName));
        List<ResolveInfo> receivers = context().getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must match the package: intent. If the manifest filter matched none
        // or several, this assert fails before the direct call below picks the first one.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(context(), intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ShortcutInfo> pinned() {
        return context().getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    @Test
    public void ownInstallAddsTheWebShortcutOnce() throws Exception {
        broadcast(Intent.ACTION_PACKAGE_ADDED, context().getPackageName());
        assertEquals(1, pinned().size());
        assertEquals("6624", pinned().get(0).getId());
        assertEquals(WebActivity.class.getName(), pinned().get(0).getIntent().getComponent().getClassName());

        // A second identical install broadcast must not add a duplicate of the shortcut, so the
        // count stays at one.
        broadcast(Intent.ACTION_PACKAGE_ADDED, context().getPackageName());
        assertEquals(1, pinned().size());
    }

    @Test
    public void otherInstallsAndRemovalsAddNothing() throws Exception {
        // The other package name only has to differ from the app's own. The removal uses the app's
        // own package, so only the action differs from the passing case.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.othergame");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, context().getPackageName());
        assertTrue(pinned().isEmpty());
    }
}
