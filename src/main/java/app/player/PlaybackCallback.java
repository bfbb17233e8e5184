package app.player;

/**
 * Declares a single no-argument callback method, onPlaybackEvent, for implementers.
 */
public interface PlaybackCallback {
  void onPlaybackEvent();
}
