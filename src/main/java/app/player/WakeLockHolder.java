/*
 * Starts a service while holding a shared, reference-counted wake lock that is created on first
 * use. Before starting, the intent is marked with a wakeful extra. The lock is acquired for up to
 * one minute only when the service actually started and the intent did not already carry the flag,
 * so a re-sent intent does not acquire twice. All of this runs under one static lock.
 */
package app.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class WakeLockHolder {
    public static WakeLock wakeLock;
    public static final long wakeLockTimeoutMillis = TimeUnit.MINUTES.toMillis(1);
    public static final Object lock = new Object();

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (lock) {
            if (wakeLock == null) {
                WakeLock newWakeLock = new WakeLock(context, 1, "wake:com.google.firebase.iid.WakeLockHolder");
                wakeLock = newWakeLock;
                newWakeLock.wakeLock.setReferenceCounted(true);
                newWakeLock.referenceCounted = true;
            }
            boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            // When no service matched, startService returns null and no wake lock is taken.
            if (componentName == null) {
                return null;
            }
            // only acquire for intents that were not already wakeful
            if (!booleanExtra) {
                wakeLock.acquire(wakeLockTimeoutMillis);
            }
            return componentName;
        }
    }
}
