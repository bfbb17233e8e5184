package app.player;

import java.util.Arrays;

/** Tracks of a group, in the given order, with a time each is blacklisted until. */
public abstract class BaseTrackSelection implements TrackSelection {
    public final TrackGroup group;
    public final int length;
    public final int[] tracks;
    public final TrackFormat[] formats;
    /** Per track, the elapsed-realtime millisecond until which it is blacklisted. */
    public final long[] blacklistUntilTimes;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        this.length = tracks.length;
        // Copied, so later changes to the caller's array leave the selection as it is.
        this.tracks = Arrays.copyOf(tracks, tracks.length);
        this.formats = new TrackFormat[length];
        for (int i = 0; i < length; i++) {
            // Each track value indexes the group's formats, so it must be within range.
            formats[i] = group.formats[tracks[i]];
        }
        this.blacklistUntilTimes = new long[length];
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return tracks[index];
    }

    /** The index of the format in this selection, or -1. */
    public final int indexOf(TrackFormat format) {
        for (int i = 0; i < length; i++) {
            // Compared by identity, so an equal but distinct format gives -1.
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isBlacklisted(int index, long nowMs) {
        // Strictly later: at the until time itself the track counts as usable again.
        return blacklistUntilTimes[index] > nowMs;
    }
}
