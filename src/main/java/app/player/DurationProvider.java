/*
 * Exposes a duration in microseconds to whatever code needs one.
 */
package app.player;

public interface DurationProvider {
    long getDurationUs();
}
