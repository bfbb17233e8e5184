package app.player;

import android.net.Uri;

/** Keeps the media playlists of an HLS stream loaded and refreshed. */
public abstract class PlaylistTracker implements UriDataSource {
    /** The start time of the first playlist loaded, in microseconds. */
    public long initialStartTimeUs;
    /** Whether the stream is live (its playlists have no end tag). */
    public boolean live;

    /**
     * Abstract: each subclass decides when the snapshot of a playlist URL counts as valid.
     */
    public abstract boolean isSnapshotValid(Uri url);

    public abstract PlaylistSnapshot getPlaylistSnapshot(Uri url, boolean isForPlayback);
}
