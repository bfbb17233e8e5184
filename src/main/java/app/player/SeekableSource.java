package app.player;

/** Maps times to the byte positions where reading can start. */
public interface SeekableSource {
    boolean isSeekable();

    long getDurationUs();

    SeekResult getSeekPoints(long timeUs);

    /** One or two seek points around a time; second equals first if there is only one. */
    final class SeekResult {
        public final SeekPoint first;
        public final SeekPoint second;

        public SeekResult(SeekPoint point) {
            // Passes the same object twice, so first and second are identical.
            this(point, point);
        }

        public SeekResult(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }

    /** A source that can only be read from the given start position. */
    class Unseekable implements SeekableSource {
        public final long durationUs;
        public final SeekResult startPoints;

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            // Every request maps to time 0 at startPosition, whatever time is asked.
            this.startPoints = new SeekResult(new SeekPoint(0, startPosition));
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekResult getSeekPoints(long timeUs) {
            // Ignores timeUs and always returns the same result object.
            return startPoints;
        }
    }
}
