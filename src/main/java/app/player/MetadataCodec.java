package app.player;

/** What a metadata entry wraps: these entries wrap no other format, and so no bytes. */
public final class MetadataCodec {
    private MetadataCodec() {
    }

    /**
     * Always null, as these entries wrap no bytes.
     */
    public static byte[] encode(ParseResult.Entry entry) {
        return null;
    }

    /**
     * Always null, as there is no wrapped format.
     */
    public static TrackFormat format(ParseResult.Entry entry) {
        return null;
    }
}
