/*
 * Measures the time since an elapsedRealtimeNanos reading, in milliseconds as a double; a gap of
 * 2,500,000 ns gives 2.5.
 */
package app.player;

import android.os.SystemClock;

public final class ElapsedTimes {
    public static final int DEFAULT_VALUE = 0;
    public static final double NANOS_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);

    public static double elapsedMillis(long startRealtimeNanos) {
        return (SystemClock.elapsedRealtimeNanos() - startRealtimeNanos) * NANOS_TO_MILLIS;
    }
}
