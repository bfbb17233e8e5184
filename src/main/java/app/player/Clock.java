package app.player;

import android.os.Handler;
import android.os.Looper;

/** Time and handlers, as the player gets them. */
public interface Clock {
    /**
     * Going through this interface lets another clock replace the system one.
     */
    long elapsedRealtime();

    long uptimeMillis();

    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
