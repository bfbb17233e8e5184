package com.evrevan.player.rebrands.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.connection.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootStartTest {

    /**
     * Sets the start-on-boot preference, delivers BOOT_COMPLETED, runs the main looper and returns
     * the activity started, or null.
     */
    private Intent boot(boolean startOnBoot) {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.getInstance().getPreferences().setStartOnBootUp(startOnBoot);
        // The manifest registers the receiver for BOOT_COMPLETED.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bootStartsTheSplashOnlyWhenTheSettingIsOn() {
        assertNull(boot(false));
        Intent started = boot(true);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // A receiver's context has no task of its own, so Android refuses an activity start from
        // it without FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
