/*
 * Starts the app's splash screen from a broadcast, but only when the stored start-on-boot
 * preference is enabled, first showing a long toast built from a format string and the app name.
 */
package com.evrevan.player.rebrands.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evrevan.player.rebrands.connection.SplashActivity;
import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(AppSettings.getInstance().getPreferences().isStartOnBootUp()) {
            Toast.makeText(context, String.format(context.getString(R.string.str01f0), context.getString(R.string.app_name)), Toast.LENGTH_LONG).show();
            Intent i = new Intent(context, SplashActivity.class);
            // The receiver's context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
