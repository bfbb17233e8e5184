/*
 * Declares a readable byte source that extends okio's Source and NIO's ReadableByteChannel, adding
 * reads of fixed-size numbers, strings and byte arrays, plus lookahead, skipping, searching and
 * option selection; it holds no code, so all behaviour comes from implementers.
 */
package app.player;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.Options;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
    /**
     * EOFException is checked, so callers must handle running short of bytes; require, readUtf8
     * and readUtf8Line declare it too.
     */
    byte[] readByteArray(long j) throws EOFException;

    short readShort();

    boolean exhausted();

    int readIntLe();

    @Deprecated
    Buffer buffer();

    long size();

    short readShortLe();

    InputStream inputStream();

    Buffer getBuffer();

    int select(Options options);

    RequestId peek(long j);

    void skip(long j);

    byte readByte();

    long indexOf(byte b);

    String readUtf8Line() throws EOFException;

    void require(long j) throws EOFException;

    String readUtf8(long j) throws EOFException;

    int readInt();

    String readString(Charset charset);
}
