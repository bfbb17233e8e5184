/*
 * Clock implementation backed by Android's SystemClock and Handler.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SystemClockProvider implements Clock {
    @Override
    public long elapsedRealtime() {
        // Counts time since boot including deep sleep, unlike uptimeMillis, which pauses while the
        // device sleeps.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        // Callbacks run on whatever thread owns the given looper.
        return new HandlerWrapper(new Handler(looper, callback));
    }
}
