package app.player;

import android.content.Context;
import android.os.PowerManager;

/** A named power-manager wake lock. */
public class WakeLock {
    public final PowerManager.WakeLock wakeLock;
    /**
     * Never passed to the platform lock by this class.
     */
    public boolean referenceCounted = true;

    public WakeLock(Context context, int levelAndFlags, String tag) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(levelAndFlags, tag);
    }

    /** Holds the lock at most for the timeout. */
    public void acquire(long timeoutMillis) {
        // The platform releases the lock itself once the timeout passes.
        wakeLock.acquire(timeoutMillis);
    }
}
