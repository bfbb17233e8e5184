package app.player;

import java.io.IOException;

/** Reads samples of a container format from an {@link ExtractorInput}. */
public interface Extractor {
    /**
     * True if the input looks like this extractor's format.
     */
    boolean sniff(ExtractorInput input) throws IOException;

    void init(TrackSink output);

    /** Returns 0 to continue, -1 at the end of input. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
