package app.player;

import android.os.Handler;

/** When the next token refresh runs, and the back-off in seconds after a failure. */
public class TokenTimer {
    public static final AuthLogger logger = new AuthLogger("TokenRefresher");

    public final Handler handler;
    public final Runnable refreshTask;
    public long backoffSeconds;
    public long nextRefreshTime;

    public TokenTimer(Handler handler, Runnable refreshTask) {
        this.handler = handler;
        this.refreshTask = refreshTask;
    }
}
