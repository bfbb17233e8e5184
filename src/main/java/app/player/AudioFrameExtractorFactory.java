package app.player;

/** Makes an {@link AudioFrameExtractor}. */
public final class AudioFrameExtractorFactory implements ExtractorFactory {
    /**
     * Shared instance; each call to createExtractors still makes a new extractor.
     */
    public static final AudioFrameExtractorFactory INSTANCE = new AudioFrameExtractorFactory();

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {new AudioFrameExtractor()};
    }
}
