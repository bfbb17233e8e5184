package app.player;

/** Stream information of a FLAC stream: sample rate (timescale), total samples, seek table. */
public final class StreamInfo {
    public final int timescale;
    public final long totalSamples;
    public final IndexTable table;

    public StreamInfo(int timescale, long totalSamples, IndexTable table) {
        this.timescale = timescale;
        this.totalSamples = totalSamples;
        this.table = table;
    }

    /** The duration, or unset if the total sample count is unknown (0). */
    public long getDurationUs() {
        // Example: 441000 samples at 44100 Hz give 10000000 us. Multiplying first keeps precision,
        // but it overflows once totalSamples passes about 9.2e12.
        return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1000000L / timescale;
    }

    /** The number of the sample at a time, within [0, totalSamples - 1]. */
    public long sampleIndexFor(long timeUs) {
        // Truncates toward zero, and out-of-range times clamp: 20 s in a 10 s stream gives
        // totalSamples - 1. With a total of 0, the result is 0.
        long sample = timeUs * timescale / 1000000L;
        return Math.max(0, Math.min(sample, totalSamples - 1));
    }

    /** Seek points: sample numbers and their byte offsets from the first frame. */
    public static final class IndexTable {
        public final long[] timestamps;
        public final long[] offsets;

        public IndexTable(long[] timestamps, long[] offsets) {
            this.timestamps = timestamps;
            this.offsets = offsets;
        }
    }
}
