package app.player;

import java.util.Collections;

/** The Vorbis identification header's channel count and sample rate, plus a seek table. */
public final class VorbisSetup {
    public final int channels;
    public final int sampleRate;
    public final SeekTable seekTable;

    /** Reads channels (byte 11) and the little-endian sample rate (bytes 12-15) of the header. */
    public VorbisSetup(byte[] idHeader, int minLength) {
        // A header under 16 bytes, or under minLength, gives -1 for both fields instead of an
        // exception.
        if (idHeader.length < Math.max(minLength, 16)) {
            this.channels = -1;
            this.sampleRate = -1;
        } else {
            this.channels = idHeader[11] & 0xFF;
            // Little-endian: bytes 44 AC 00 00 read as 0xAC44, which is 44100. A top byte of 0x80
            // or more makes the value negative.
            this.sampleRate = (idHeader[12] & 0xFF) | (idHeader[13] & 0xFF) << 8
                    | (idHeader[14] & 0xFF) << 16 | (idHeader[15] & 0xFF) << 24;
        }
        // The header holds no seek table; withSeekTable adds one.
        this.seekTable = null;
    }

    private VorbisSetup(int channels, int sampleRate, SeekTable seekTable) {
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.seekTable = seekTable;
    }

    /** The output format, with the header bytes as decoder initialization data. */
    public TrackFormat parse(byte[] headerData, String language) {
        TrackFormat.Builder builder = new TrackFormat.Builder();
        builder.sampleMimeType = "audio/vorbis";
        builder.channelCount = channels;
        builder.sampleRate = sampleRate;
        builder.language = language;
        // singletonList keeps the array itself, so the header bytes are not copied.
        builder.initializationData = Collections.singletonList(headerData);
        return builder.build();
    }

    public VorbisSetup withSeekTable(SeekTable table) {
        // Returns a new instance and leaves this one unchanged.
        return new VorbisSetup(channels, sampleRate, table);
    }

    /** Granule positions (ascending) and the byte positions of their pages. */
    public static final class SeekTable {
        /**
         * VorbisProgressiveSeekMap reads positions and offsets in pairs by index, so both need the
         * same length.
         */
        public final long[] positions;
        public final long[] offsets;

        public SeekTable(long[] positions, long[] offsets) {
            this.positions = positions;
            this.offsets = offsets;
        }
    }
}
