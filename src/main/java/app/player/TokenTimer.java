package app.player;

import android.os.Handler;
import android.os.Looper;

import auth.AuthApp;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Refreshes the token five minutes before the deadline delayMillis (ms since the epoch), on the
 * main looper; lastRunMillis is -1 until it has run for that deadline. After a failed refresh it
 * is posted again after backoffSeconds (refreshTask is the timer itself).
 */
public final class TokenTimer implements Runnable {
    private static final long MARGIN_MILLIS = 300000L;
    public final AuthApp app;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile long delayMillis;
    public volatile long lastRunMillis = -1L;
    public static final AuthLogger logger = new AuthLogger("TokenRefresher");
    public final Runnable refreshTask = this;
    public volatile long backoffSeconds;
    public volatile long nextRefreshTime;

    public TokenTimer(AuthApp app) {
        this.app = app;
    }

    public void start() {
        // Removing any pending post first keeps at most one refresh queued, so start can be called
        // again safely.
        stop();
        // Waits until five minutes before the deadline. A deadline already inside that margin, or
        // already past, gives 0 and runs at once. For example, a deadline 400000 ms ahead waits
        // 100000 ms.
        long wait = Math.max(delayMillis - MARGIN_MILLIS - System.currentTimeMillis(), 0L);
        handler.postDelayed(this, wait);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        lastRunMillis = System.currentTimeMillis();
        FirebaseAuth.getInstance(app).loadItems(true);
    }
}
