package app.player;

/** Makes an {@link FlvExtractor}. */
public final class FlvExtractorFactory implements ExtractorFactory {
    public static final FlvExtractorFactory INSTANCE = new FlvExtractorFactory();

    @Override
    public Extractor[] createExtractors() {
        // Each call makes a fresh FlvExtractor, so no state carries over between inputs.
        return new Extractor[] {new FlvExtractor()};
    }
}
