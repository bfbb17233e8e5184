package app.player;

import java.io.IOException;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;
import okio.Okio;

/** The parts of an HTTP/2 connection that a stream reset uses: its socket, frame writer and open streams. */
public class Http2Connection {
    public final Socket socket;
    public final FrameWriter writer;
    /**
     * Keyed by stream id; LinkedHashMap keeps streams in the order they were added.
     */
    public final Map<Integer, Object> streams = new LinkedHashMap<>();

    public Http2Connection(Socket socket) throws IOException {
        this.socket = socket;
        // true marks the writer as client side; opening the socket's output stream can throw
        // IOException.
        this.writer = new FrameWriter(new Http2Writer(Okio.buffer(Okio.sink(socket)), true));
    }

    /** Writes frames to the peer. */
    public static final class FrameWriter {
        public final Http2Writer writer;

        public FrameWriter(Http2Writer writer) {
            this.writer = writer;
        }

        /** Sends RST_STREAM for the stream with the error code. */
        public void resetStream(int streamId, ErrorCode errorCode) throws IOException {
            // Sends one RST_STREAM frame; the stream is not removed from streams here.
            writer.rstStream(streamId, errorCode);
        }
    }
}
