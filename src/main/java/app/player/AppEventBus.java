/*
 * Runs a Runnable on the Android main thread: inline when already there, otherwise posted to a
 * Handler bound to the main Looper.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

public class AppEventBus {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable action) {
        if (Thread.currentThread() == mainHandler.getLooper().getThread()) {
            action.run();
        } else {
            // The posted action runs later, so a caller off the main thread returns before the
            // action has run.
            mainHandler.post(action);
        }
    }
}
