package app.player;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Broadcast receiver that keeps wake locks by id.
 */
@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {

    /**
     * Held wake locks, keyed by id.
     */
    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();

    /**
     * Id for the next wake lock.
     */
    public static int nextWakeLockId = 1;

}
