package com.evrevan.player.rebrands;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.time.Duration;

/**
 * The app's start in Robolectric (not a test; surefire leaves it out): launches the manifest's launcher activity,
 * follows the activities it opens, runs the main looper a few seconds on each, then prints the activity shown and
 * its visible texts and writes target/start.png. Run: see README ("Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = null;
        // At most six hops, so screens that keep opening others cannot loop forever. The walk also
        // stops when nothing was started or the intent names no component.
        for (int hop = 0; next != null && next.getComponent() != null && hop < 6; hop++) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                // When the named class is not on the classpath, the walk ends and the last built
                // activity stays the one shown.
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("START opens " + name + ", which is not in the build yet");
                break;
            }
            System.out.println("START activity " + name);
            shown = Robolectric.buildActivity(type, next).setup().get();
            try {
                // Thirty rounds of 100 ms give each screen about three seconds. Both the paused
                // main looper and real time advance, so background threads can post back.
                for (int i = 0; i < 30; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(100);
                }
            } catch (Throwable stop) {
                System.out.println("START stopped in " + name + ": " + stop
                        + (stop.getCause() != null ? " (" + stop.getCause() + ")" : ""));
            }
            // A null result ends the loop on the next check.
            next = shadowOf(shown).getNextStartedActivity();
        }
        if (shown == null) {
            return;
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("START shown: " + shown.getClass().getName());
        printTexts(root);
        // A root that has not been laid out has a width or height of 0, and createBitmap rejects
        // zero sizes, hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("START text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
