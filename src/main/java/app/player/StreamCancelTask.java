/*
 * A named task that cancels an HTTP/2 stream: it writes a reset frame with the CANCEL code, then
 * drops the stream from the connection's map under the connection lock.
 */
package app.player;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.internal.http2.ErrorCode;

public class StreamCancelTask extends NamedRunnable {
    public final List headerList;
    public final Http2Connection owner;
    public final int streamId;

    public StreamCancelTask(Http2Connection http2conn, String s, Object aobj[], int i, List list) {
        super(s, aobj);
        owner = http2conn;
        streamId = i;
        headerList = list;
    }

    @Override
    public void cancel() {
        // Throws NullPointerException before any write if the connection has no socket.
        Objects.requireNonNull(owner.socket);
        try {
            owner.writer.resetStream(streamId, ErrorCode.CANCEL);
            synchronized(owner) {
                owner.streams.remove(streamId);
            }
        } catch (IOException ioexception) {}
    }
}
