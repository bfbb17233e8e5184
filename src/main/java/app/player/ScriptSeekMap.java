package app.player;

/** Seeks an FLV stream to the keyframe at or before a time, from the metadata's keyframe list. */
public final class ScriptSeekMap implements SeekableSource {
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public ScriptSeekMap(long[] positions, long[] timesUs, long durationUs) {
        this.positions = positions;
        this.timesUs = timesUs;
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return timesUs.length > 0;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        // No keyframes: every seek goes to time 0, byte 0.
        if (timesUs.length == 0) {
            return new SeekResult(new SeekPoint(0, 0));
        }
        int index = ViewConstants.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint point = new SeekPoint(timesUs[index], positions[index]);
        // An exact hit or the last keyframe gives one point; otherwise the next keyframe brackets
        // too. Times 0, 2 s, 4 s and 3 s give 2 s and 4 s.
        if (point.timeUs >= timeUs || index == timesUs.length - 1) {
            return new SeekResult(point);
        }
        return new SeekResult(point, new SeekPoint(timesUs[index + 1], positions[index + 1]));
    }
}
