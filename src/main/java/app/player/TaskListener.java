package app.player;

/** Told when an AuthTask completes. */
public interface TaskListener {
    /**
     * Gets the finished task itself, and its result or error is read from it.
     */
    void handle(AuthTask task);
}
