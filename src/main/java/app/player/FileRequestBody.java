/*
 * Gives OkHttp a request body whose length and bytes come from a file on disk, read when the body
 * is written rather than when it is created.
 */
package app.player;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request body that streams the contents of a file.
 */
public class FileRequestBody extends RequestBody {
    public final MediaType body;
    public final File file;

    public FileRequestBody(MediaType body, File file) {
        this.body = body;
        this.file = file;
    }

    @Override
    public long contentLength() {
        // File.length returns 0 for a missing file, so a missing file reports zero length.
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return this.body;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Try-with-resources closes the file source even if writing fails.
        try (Source source = Okio.source(this.file)) {
            sink.writeAll(source);
        }
    }
}
