package app.player;

/**
 * Writes out what is pending.
 */
public interface FlushTask {
    void flush();
}
