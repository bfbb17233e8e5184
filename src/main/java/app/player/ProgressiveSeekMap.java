/*
 * Seek map built from a stream's index table of sample timestamps and byte offsets. getSeekPoints
 * turns a target time into a sample index, searches the table, and returns one seek point or two
 * points around the target. createSeekPoint converts each table entry from timescale units to
 * microseconds and from relative to absolute byte position.
 */
package app.player;

public final class ProgressiveSeekMap implements SeekableSource {
    public final StreamInfo streamInfo;
    public final long baseOffset;

    public ProgressiveSeekMap(StreamInfo streamInfo, long baseOffset) {
        this.streamInfo = streamInfo;
        this.baseOffset = baseOffset;
    }

    /**
     * Multiplies before dividing to keep precision: sample 90000 at timescale 90000 gives 1000000
     * µs, at byte baseOffset + offset.
     */
    public final SeekPoint createSeekPoint(long sample, long offset) {
        return new SeekPoint((sample * 1000000L) / this.streamInfo.timescale, this.baseOffset + offset);
    }

    @Override
    public long getDurationUs() {
        return this.streamInfo.getDurationUs();
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekableSource.SeekResult getSeekPoints(long timeUs) {
        // The table must be present; every step below reads it.
        Assertions.checkNotNull(this.streamInfo.table);
        StreamInfo streamInfo = this.streamInfo;
        StreamInfo.IndexTable indexTable = streamInfo.table;
        long[] timestamps = indexTable.timestamps;
        long[] offsets = indexTable.offsets;
        // The target is converted to the table's units before searching, because timestamps are
        // stored in timescale units.
        int index = ViewConstants.binarySearchFloor(timestamps, streamInfo.sampleIndexFor(timeUs), true, false);
        long offset = 0;
        // An index of -1 is handled as no usable entry, so the point falls back to time 0 at
        // baseOffset.
        long timestamp = index == -1 ? 0 : timestamps[index];
        if (index != -1) {
            offset = offsets[index];
        }
        SeekPoint seekPoint = createSeekPoint(timestamp, offset);
        // An exact hit, or a hit on the last entry, returns a single point; otherwise the next
        // entry is added so the caller gets points on both sides.
        if (seekPoint.timeUs != timeUs && index != timestamps.length - 1) {
            int next = index + 1;
            SeekPoint nextSeekPoint = createSeekPoint(timestamps[next], offsets[next]);
            return new SeekableSource.SeekResult(seekPoint, nextSeekPoint);
        }
        return new SeekableSource.SeekResult(seekPoint);
    }
}
