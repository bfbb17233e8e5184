package app.player;

/**
 * Marker interface without members.
 */
public interface ListenerMarker {
}
