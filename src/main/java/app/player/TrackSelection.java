package app.player;

import java.util.List;

/** A selection of tracks of one {@link TrackGroup}, one of which is selected at a time. */
public interface TrackSelection {
    int length();

    /**
     * Maps an index within this selection, from 0 to length() - 1, to the track's index in its
     * group.
     */
    int getIndexInTrackGroup(int index);

    int getSelectedIndex();

    int getSelectionReason();

    Object getSelectionData();

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
            long availableDurationUs, List<? extends SegmentMediaChunk> queue,
            MediaChunkIterator[] mediaChunkIterators);
}
