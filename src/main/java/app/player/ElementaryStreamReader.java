package app.player;

/**
 * Reads the payload of one elementary stream into its track; subclasses parse their format's
 * frames. timeUs is the time of the next sample.
 */
public abstract class ElementaryStreamReader {
    public long timeUs;

    /**
     * Subclasses set up their tracks through createTracks; init adds nothing else.
     */
    public void init(TrackSink sink, Backend.SequentialId idGenerator) {
        createTracks(sink, idGenerator);
    }

    public abstract void createTracks(TrackSink sink, Backend.SequentialId idGenerator);

    public abstract void consume(ByteReader data) throws ParserException;

    /**
     * Stores the packet's time for the samples that follow.
     */
    public void packetStarted(long timeUs, int flags) {
        this.timeUs = timeUs;
    }

    public void packetFinished() {
    }

    public void seek() {
    }

    /**
     * Calls seek, so a subclass clearing state in seek is also cleared on reset.
     */
    public void reset() {
        seek();
    }
}
