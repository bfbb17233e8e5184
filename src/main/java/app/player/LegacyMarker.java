/*
 * Deprecated marker that adds no members to ClientCallbacks.
 */
package app.player;

@Deprecated
public interface LegacyMarker extends ClientCallbacks {
}
