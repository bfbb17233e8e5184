package app.player;

/** A part with its log. */
public class LoggerHost {
    /**
     * Set once at construction.
     */
    public final BaseLogger log;

    public LoggerHost(BaseLogger log) {
        this.log = log;
    }
}
