package app.player;

/** Holds the refresh timer of a token source. */
public class RefreshTimerHolder {
    /**
     * Set at construction and never replaced.
     */
    public final TokenTimer timer;

    public RefreshTimerHolder(TokenTimer timer) {
        this.timer = timer;
    }
}
