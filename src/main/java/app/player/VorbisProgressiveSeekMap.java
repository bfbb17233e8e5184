package app.player;

/** Seeks a Vorbis stream with its seek table; audio starts at the given byte position. */
public final class VorbisProgressiveSeekMap implements SeekableSource {
    public final VorbisSetup setup;
    public final long firstAudioPosition;

    public VorbisProgressiveSeekMap(VorbisSetup setup, long firstAudioPosition) {
        this.setup = setup;
        this.firstAudioPosition = firstAudioPosition;
    }

    @Override
    public boolean isSeekable() {
        // Needs a non-empty table and a positive rate, because the rate is a divisor below.
        return setup.seekTable != null && setup.seekTable.positions.length > 0 && setup.sampleRate > 0;
    }

    @Override
    public long getDurationUs() {
        if (!isSeekable()) {
            // Long.MIN_VALUE + 1 is returned as the duration whenever the stream cannot be seeked.
            return -9223372036854775807L;
        }
        long[] granules = setup.seekTable.positions;
        // The last granule in samples, divided by the rate: 441000 at 44100 Hz gives 10000000 µs.
        return granules[granules.length - 1] * 1000000L / setup.sampleRate;
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, every seek starts at the first audio byte at time 0.
            return new SeekResult(new SeekPoint(0, firstAudioPosition));
        }
        // Converts the time to a granule: 2000000 µs at 44100 Hz gives 88200.
        long granule = timeUs * setup.sampleRate / 1000000L;
        // Inclusive floor clamped to 0, so a time before the first entry still maps to entry 0.
        int index = ViewConstants.binarySearchFloor(setup.seekTable.positions, granule, true, true);
        return new SeekResult(new SeekPoint(setup.seekTable.positions[index] * 1000000L / setup.sampleRate,
                firstAudioPosition + setup.seekTable.offsets[index]));
    }
}
