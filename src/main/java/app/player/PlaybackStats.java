/*
 * Mutable counters for bytes, requests, errors and duration; every counter starts at zero.
 */
package app.player;

public final class PlaybackStats {
    public long bytesWritten;
    public long requestCount;

    public long errorCount;
    public long totalDurationMs;
    public long bytesRead;
}
