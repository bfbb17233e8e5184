/*
 * Reports whether the calling thread runs the Android main looper.
 */
package app.player;

import android.os.Looper;

public final class ThreadUtil {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
