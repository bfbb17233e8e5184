package app.player;

import java.io.IOException;

/**
 * Sniffs the input with each of the app's extractors (FLV, then raw audio frames) and hands all
 * further calls to the first that accepts it.
 */
public final class DefaultExtractor implements Extractor {
    public final int flags;
    public final Extractor[] candidates;
    public Extractor delegate;
    public TrackSink output;

    public DefaultExtractor() {
        this(0);
    }

    public DefaultExtractor(int flags) {
        this.flags = flags;
        // Order matters: FLV is tried before raw audio frames, and the first candidate that
        // accepts wins.
        this.candidates = new Extractor[] {new FlvExtractor(), new AudioFrameExtractor()};
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        for (Extractor candidate : candidates) {
            boolean found;
            try {
                found = candidate.sniff(input);
            } catch (java.io.EOFException e) {
                found = false;
            }
            // Reset after every try, so each candidate sniffs from the same start.
            input.resetPeekPosition();
            if (found) {
                delegate = candidate;
                // init and sniff may come in either order. Whichever comes second hands the output
                // to the chosen extractor.
                if (output != null) {
                    delegate.init(output);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(TrackSink output) {
        this.output = output;
        if (delegate != null) {
            delegate.init(output);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // The first read sniffs if no extractor was picked yet. Input that no candidate accepts
        // ends in ParserException.
        if (delegate == null && !sniff(input)) {
            throw new ParserException("no extractor could read the input");
        }
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        // Before an extractor is picked, seek and release do nothing.
        if (delegate != null) {
            delegate.seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }
}
