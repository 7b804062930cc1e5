package com.renledex.introduction.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The app's start (see the README): opens a home screen the way the launcher starts it, against
 * the stand-in content server, waits for the network replies, then prints what the screen shows
 * and draws the window to target/screen.png. -Dhome=QqdzzMainActivity opens the second home.
 * Its name does not end in Test, so the test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String home = System.getProperty("home", "MainActivity");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.endsWith("." + home)) {
                launcher.setClassName(app, info.activityInfo.name);
                Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
                View window = activity.getWindow().getDecorView();
                List<String> texts = visibleTexts(window);
                for (int stable = 0; stable < 100; stable = texts.equals(visibleTexts(window)) ? stable + 1 : 0) {
                    texts = visibleTexts(window);
                    waitUntil(() -> true);
                }
                System.out.println("== " + info.activityInfo.name + " (server " + server.getRoot() + ")");
                for (String text : texts) {
                    System.out.println(text);
                }
                Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream("target/screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("== window drawn to target/screen.png");
                return;
            }
        }
        throw new IllegalArgumentException("no launcher activity named " + home);
    }
}
