/*
 * Walks the app from its launcher activity through each activity that activity starts in turn, and
 * reports the last one left open. start wraps the walk so BackendServer.stop runs even when the
 * walk throws. run follows started intents until none remain and keeps the latest activity that
 * did not finish during setup. printTexts walks that screen's view tree depth first before the
 * screen is drawn into a bitmap.
 */
package com.lorlarel.xuedawangxiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;

/**
 * The README's Start (not a test; its name keeps it out of the normal run):
 * {@code mvn -B -q test -Dtest=StartApp}. Robolectric starts BjyApp, then this starts the backend
 * stand-in and the manifest's launcher activity and every activity it goes on to, prints the one shown and its
 * visible texts, and writes that screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Prints whatever start returns before the walk begins.
        System.out.println("backend: " + BackendServer.start());
        try {
            run();
        } finally {
            BackendServer.stop();
        }
    }

    private static void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // The loop ends when an activity starts nothing more; an activity that finishes during
        // setup is never kept as the shown one.
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Each activity is created, started and resumed, then the main looper runs its pending
            // work, which may start the next activity.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            if (!activity.isFinishing()) {
                shown = activity;
            }
            // Each call takes one recorded start, so several starts from one activity are followed
            // one at a time in the order they were made.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("shown: " + (shown == null ? "none" : shown.getClass().getName()));
        // With no screen left open, nothing is printed or drawn.
        if (shown == null) {
            return;
        }
        View decor = shown.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor view's laid-out width and height; native graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Resolved against the working directory, and the absolute path is printed once the file
        // is written.
        File png = new File("target/start.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }

    private static void printTexts(View view) {
        // A text is printed only if isShown is true, meaning the view and all its ancestors are
        // visible, and the text is not empty.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // Children are visited in index order, so texts are printed in tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
