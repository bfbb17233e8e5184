package app.player;

/**
 * Reads the payload of one elementary stream. This base passes each consumed chunk on as one
 * sample of an audio track, stamped with timeUs; subclasses parse their format's frames.
 */
public class ElementaryStreamReader {
    public long timeUs;
    public TrackOutput output;
    public final String language;

    public ElementaryStreamReader() {
        this(null);
    }

    public ElementaryStreamReader(String language) {
        this.language = language;
    }

    public void init(TrackSink sink, Backend.SequentialId idGenerator) {
        createTracks(sink, idGenerator);
    }

    public void createTracks(TrackSink sink, Backend.SequentialId idGenerator) {
        idGenerator.advance();
        output = sink.createLayout(idGenerator.getCounter(), 1);
    }

    public void consume(ByteReader data) throws ParserException {
        int size = data.bytesLeft();
        if (size > 0) {
            output.sampleData(data, size);
            output.sampleMetadata(timeUs, 1, size, 0, null);
        }
    }

    public void packetStarted(long timeUs, int flags) {
        this.timeUs = timeUs;
    }

    public void packetFinished() {
    }

    public void seek() {
    }

    public void reset() {
        seek();
    }
}
