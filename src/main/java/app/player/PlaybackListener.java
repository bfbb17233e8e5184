/*
 * Callbacks for a playback component's prepare, stop and release events.
 */
package app.player;

public interface PlaybackListener {
    void onPrepared();
    void onStopped();
    void onReleased();
}
