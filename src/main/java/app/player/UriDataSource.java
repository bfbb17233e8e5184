/*
 * Groups the nested types of a URI-based source: empty listener and callback markers, a retry
 * policy deciding per URI and value, and two IOException types built from a URI.
 */
package app.player;

import android.net.Uri;

import java.io.IOException;

public interface UriDataSource {
    interface LoadListener {
    }

    interface RequestCallback {
    }

    interface RetryPolicy {
        boolean shouldRetry(Uri uri, long value);

        void clearCache();
    }

    final class SourceAccessException extends IOException {
        public SourceAccessException(Uri uri) {
        }
    }

    final class SourceException extends IOException {
        public SourceException(Uri uri) {
        }
    }
}
