package app.player;

/** Decodes one input buffer into metadata. */
public interface Decoder {
    /**
     * Called once per input buffer. The result holds whatever metadata was found.
     */
    ParseResult decode(TimeContext input);
}
