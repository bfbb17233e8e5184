package app.player;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** A source of bytes opened for a {@link DataSpec}, reporting transfers to listeners. */
public interface DataSource {
    /**
     * Listeners are told of the transfers this source makes.
     */
    void addTransferListener(StateListener listener);

    /** Opens the source; returns the number of bytes that can be read, or -1 if unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; returns -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    /**
     * A source without response headers can keep this default: an empty map that cannot be
     * changed.
     */
    default Map<String, List<String>> getResponseHeaders() {
        return java.util.Collections.emptyMap();
    }

    void close() throws IOException;
}
