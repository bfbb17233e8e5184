package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.player.FeatureFlags;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.MainActivity;
import com.pablofury.neutro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs SplashActivity under Robolectric. Several paths end in a LinkageError, and the tests assert
 * that error as the expected stop.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * These flags and the portal list are static and shared by all tests. Each test starts with
     * the service not running, remote version 0, an empty status and no portals.
     */
    @Before
    public void resetFlags() {
        FeatureFlags.runStatus = false;
        FeatureFlags.versionCode = 0;
        FeatureFlags.statusMessage = "";
        SplashActivity.portalUrls.clear();
    }

    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the manifest's launcher entry is the splash, so a change there fails here
        // before any screen check; setup() then creates, starts and resumes it.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * strings is a private static array of the splash. Its entries are the preference keys it
     * reads by index, so the tests take the same values from it rather than copying them.
     */
    private static String[] hiddenStrings() throws Exception {
        Field field = SplashActivity.class.getDeclaredField("strings");
        field.setAccessible(true);
        return (String[]) field.get(null);
    }

    /** Marks this version as launched before, under the keys the splash itself reads. */
    private static void launchedBefore() throws Exception {
        String[] strings = hiddenStrings();
        AppSettings.getInstance().getPreferences().editor.putLong(strings[73], 1L).commit();
        // 52 is the value checkVersion itself stores under these keys on a first launch, as the
        // what's-new test shows, so the splash treats this run as a later launch.
        RuntimeEnvironment.getApplication().getSharedPreferences(strings[0], 0).edit().putInt(strings[1], 52).commit();
    }

    @Test
    public void startsFromTheLauncherAndStopsAtTheHiddenDatePattern() {
        SplashActivity splash = launch();
        assertNotNull(splash.findViewById(R.id.id04e0));
        assertNotNull(splash.findViewById(R.id.id0376));
        // The startup check first reads CommonMethods' date format, whose pattern is a hidden string.
        LinkageError stop = assertThrows(LinkageError.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)));
        // A failing static initializer gives ExceptionInInitializerError the first time; after
        // that, any use of the class in the same JVM gives NoClassDefFoundError. Which one arrives
        // depends on the test order.
        assertTrue(stop instanceof ExceptionInInitializerError || stop instanceof NoClassDefFoundError);
        // The stop comes before the video view is assigned.
        assertNull(splash.videoView);
    }

    @Test
    public void firstLaunchShowsWhatsNewThenStopsAtCommonMethods() throws Exception {
        SplashActivity splash = launch();
        FeatureFlags.runStatus = true;
        // Calling checkVersion directly skips the posted startup check that the first test shows
        // stopping.
        SplashActivity.checkVersion(splash);
        String[] strings = hiddenStrings();
        // On a first launch, 52 is written under these keys before the what's-new dialog shows.
        assertEquals(52, splash.getSharedPreferences(strings[0], 0).getInt(strings[1], 0));
        AlertDialog whatsNew = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(whatsNew.isShowing());
        whatsNew.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Its button goes on as a later launch does, and a first launch stops at CommonMethods.
        assertThrows(LinkageError.class, () -> shadowOf(Looper.getMainLooper()).idle());
        // The click path threw, so no activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void remoteConfigurationFillsTheFlagsAndPortals() {
        SplashActivity splash = launch();
        // Each value is wrapped in its type key, and integerValue arrives as a string ("53") that
        // ends up as the long 53.
        splash.remoteCallback.onResponse("{\"fields\":{"
                + "\"run_status\":{\"booleanValue\":true},\"status_message\":{\"stringValue\":\"ok\"},"
                + "\"portals\":{\"arrayValue\":{\"values\":[{\"stringValue\":\"http://127.0.0.1:9\"}]}},"
                + "\"version_code\":{\"integerValue\":\"53\"},\"update_link\":{\"stringValue\":\"http://127.0.0.1:9/a.apk\"},"
                + "\"update_message\":{\"stringValue\":\"new\"},\"force_update\":{\"booleanValue\":true},"
                + "\"show_contact_info\":{\"booleanValue\":false},\"developer_info\":{\"stringValue\":\"dev\"}}}");
        assertTrue(FeatureFlags.runStatus);
        assertEquals(53L, FeatureFlags.versionCode);
        assertEquals("http://127.0.0.1:9/a.apk", FeatureFlags.updateUrl);
        assertTrue(FeatureFlags.updateRequired);
        assertEquals("http://127.0.0.1:9", SplashActivity.portalUrls.get(0));
        assertTrue(FeatureFlags.fetched);
    }

    @Test
    public void stoppedServiceShowsItsStatusInsteadOfGoingOn() throws Exception {
        SplashActivity splash = launch();
        // Marks this version as launched before, so checkVersion goes straight to the status
        // check. runStatus stays false, so the status text is shown as a toast.
        launchedBefore();
        FeatureFlags.statusMessage = "closed";
        SplashActivity.checkVersion(splash);
        assertEquals("closed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void runningServiceOpensTheMainScreen() throws Exception {
        SplashActivity splash = launch();
        launchedBefore();
        // versionCode stays 0 from resetFlags, so no update dialog comes first; the main screen
        // opens and the splash finishes.
        FeatureFlags.runStatus = true;
        SplashActivity.checkVersion(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        SplashActivity splash = launch();
        launchedBefore();
        FeatureFlags.versionCode = 53;
        FeatureFlags.updateMessage = "Version 53";
        FeatureFlags.updateRequired = false;
        SplashActivity.checkVersion(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 53", ((TextView) dialog.findViewById(R.id.id0480)).getText().toString());
        // id00a5 is the button a forced update hides; clicking it closes the dialog.
        dialog.findViewById(R.id.id00a5).performClick();
        assertFalse(dialog.isShowing());

        // A forced update keeps its download button and drops the later one.
        FeatureFlags.updateRequired = true;
        // Run on the same activity again, so getLatestDialog returns this second dialog.
        SplashActivity.checkVersion(splash);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, forced.findViewById(R.id.id009a).getVisibility());
        assertEquals(View.GONE, forced.findViewById(R.id.id00a5).getVisibility());
    }
}
