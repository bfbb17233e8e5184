package app.player;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Thrown when reading from a {@link Uri} fails.
 */

public final class HttpDataException extends IOException {
    /**
     * The {@link DataSpec} being read when the exception was thrown.
     */
    public final DataSpec dataSpec;
    /**
     * The {@link Uri} being read when the exception was thrown.
     */
    public final Uri uri;
    /**
     * The length value associated with the failure.
     */
    public final long dataLength;
    /**
     * The response headers associated with the exception.
     */
    public final Map<String, List<String>> responseHeaders;

    public HttpDataException(DataSpec dataSpec, Uri uri, Map<String,
            List<String>> responseHeaders, long dataLength,Throwable cause) {
        // Only the cause is passed on, so the message comes from the cause's toString.
        super(cause);

        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.dataLength = dataLength;
    }

}
