/*
 * One-method contract for filling a byte buffer; reads may throw IOException.
 */
package app.player;

import java.io.IOException;

public interface ByteReader2 {
    int read(byte[] buffer, int size, int limit) throws IOException;
}
