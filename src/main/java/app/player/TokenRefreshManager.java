package app.player;

import auth.AuthApp;

/** Keeps the signed-in user's token fresh while someone listens for tokens. */
public final class TokenRefreshManager {
    public final AuthApp app;
    public final TokenTimer timer;
    /**
     * volatile, so counts changed on other threads are seen here. Scheduling is allowed only while
     * the count is above zero.
     */
    public volatile int listenerCount;

    public TokenRefreshManager(AuthApp app) {
        this.app = app;
        this.timer = new TokenTimer(app);
    }

    public boolean canSchedule() {
        return listenerCount > 0;
    }
}
