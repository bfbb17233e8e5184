/*
 * Owns one state monitor, one session tracker and one pause timer, each built with this host, and
 * lazily creates a main-looper handler that pause work posts delayed tasks to; checkSession hands
 * its three arguments straight to the session tracker.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleHost extends ManagedComponent {

    public final StateMonitor stateMonitor =
            new StateMonitor(this);
    public final SessionTracker sessionTracker =
            new SessionTracker(this);
    public final PauseTimer pauseTimer =
            new PauseTimer(this);
    public Handler handler;

    public ActivityLifecycleHost(ComponentRuntime context) {
        super(context);
    }

    @Override
    public final boolean shouldRecordSession() {
        // Session recording is always off for this host, whatever its state.
        return false;
    }

    public final boolean checkSession(boolean enabled, boolean force, long duration) {
        return sessionTracker.update(enabled, force, duration);
    }

    public final void ensureHandler() {
        checkThread();
        // Created once after the thread check passes, so repeated calls reuse the same handler.
        if (handler == null) {
            handler = new MainThreadHandler(Looper.getMainLooper());
        }
    }
}
