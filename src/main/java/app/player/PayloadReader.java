package app.player;

/** Reads the payload of one FLV tag; consume returns whether a sample was output. */
public abstract class PayloadReader {
    public final TrackOutput output;

    public PayloadReader(TrackOutput output) {
        this.output = output;
    }

    public abstract boolean consume(ByteReader data, long timeUs) throws ParserException;
}
