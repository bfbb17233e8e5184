/*
 * Reads chunks into a shared buffer and advances a one-element offset array, so consecutive chunks
 * land back to back.
 */
package app.player;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamByteReader implements StreamReader.ChunkHandler {
    public final byte[] buffer;
    public final int[] offset;

    public StreamByteReader(ChunkLoader loader, byte[] bArr, int[] iArr) {
        this.buffer = bArr;
        this.offset = iArr;
    }

    @Override // app.player.StreamReader.ChunkHandler
    public void readInto(InputStream inputStream, int i) throws IOException {
        try {
            // readFully either fills exactly i bytes or throws, and on a throw the offset is left
            // unchanged; the stream is closed either way.
            new DataInputStream(inputStream).readFully(this.buffer, this.offset[0], i);
            int[] iArr = this.offset;
            iArr[0] = iArr[0] + i;
        } finally {
            inputStream.close();
        }
    }
}
