package app.player;

/**
 * Declares no methods; it serves only as a type.
 */
public interface TrackSource {
}
