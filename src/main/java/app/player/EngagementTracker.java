package app.player;

/** When engagement was last counted, and the timer that counts it while the app is in front. */
public class EngagementTracker {
    public long lastTime;
    /**
     * Each run stamps lastTime with the wall-clock time in milliseconds.
     */
    public final DelayedTask timer = new DelayedTask(() -> lastTime = System.currentTimeMillis());
}
