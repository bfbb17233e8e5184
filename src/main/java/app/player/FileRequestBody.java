package app.player;

import java.io.File;
import java.io.IOException;

/**
 * Request body that streams the contents of a file.
 */
public class FileRequestBody extends ContentValue {
    public final RequestType body;
    public final File file;

    public FileRequestBody(RequestType body, File file) {
        this.body = body;
        this.file = file;
    }

    @Override
    public long contentLength() {
        // The length is read at call time. If the file changes before writeTo, the written byte
        // count can differ from it.
        return this.file.length();
    }

    @Override
    public RequestType contentType() {
        return this.body;
    }

    @Override
    public void writeTo(WritableSink sink) throws IOException {
        // The source is closed even when writeAll throws.
        try (ReadableSource source = IoStreams.source(this.file)) {
            sink.writeAll(source);
        }
    }
}
