package app.player;

/** Reads the packets of one Ogg logical stream: header packets first, then audio packets. */
public abstract class OggPacketReader {
    public boolean headersRead;

    /** What the header packets give: the output format and, if any, a seeker. */
    public static final class SetupData {
        /**
         * Filled by readHeaders; seekMap may stay null.
         */
        public TrackFormat format;
        public SeekMap seekMap;
    }

    public void reset(boolean resetHeaders) {
        // With false, headersRead is kept, so the header packets are not parsed again.
        if (resetHeaders) {
            headersRead = false;
        }
    }

    /** Returns true while more header packets are expected. */
    public abstract boolean readHeaders(ByteReader packet, long position, SetupData setupData);

    /** The number of samples in an audio packet, or -1 if it is not one. */
    public abstract long peekPacketSamples(ByteReader packet);
}
