package app.player;

import java.io.IOException;
import java.io.InputStream;

/** An InputStream over a source, opened with the given spec before the first read. */
public final class CipherFeed extends InputStream {
    public final DataSource upstream;
    public final DataSpec playbackState;
    public boolean started;
    private final byte[] single = new byte[1];

    public CipherFeed(DataSource upstream, DataSpec playbackState) {
        this.upstream = upstream;
        this.playbackState = playbackState;
    }

    private void openIfNeeded() throws IOException {
        // The upstream is opened once, on the first read, so nothing is opened until the feed is
        // read.
        if (!started) {
            upstream.open(playbackState);
            started = true;
        }
    }

    @Override
    public int read() throws IOException {
        int read = read(single, 0, 1);
        // Masking maps the signed byte to 0..255, so byte 0xFF reads as 255 rather than end of
        // stream.
        return read == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        openIfNeeded();
        return upstream.read(buffer, offset, length);
    }
}
