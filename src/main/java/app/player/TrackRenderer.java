/*
 * Renderer contract: a name, a track type, and format-support levels.
 */
package app.player;

public interface TrackRenderer {
    String getName();

    int getTrackType();

    int supportsFormat(TrackFormat format) throws FormatException;

    int supportsMixedMimeTypeAdaptation();
}
