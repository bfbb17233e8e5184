package app.player;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Makes new extractors for a piece of media. */
public interface ExtractorFactory {
    Extractor[] createExtractors();

    /** Extractors for the given URI and response headers; by default those of createExtractors(). */
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }

    /**
     * Takes a raw Map and passes it on unchecked, so its entries are not checked to be string
     * lists.
     */
    default Extractor[] getExtractors(Uri uri, Map responseHeaders) {
        return createExtractors(uri, responseHeaders);
    }
}
