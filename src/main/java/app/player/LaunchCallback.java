package app.player;

/** Told how a launch went. */
public interface LaunchCallback {
}
