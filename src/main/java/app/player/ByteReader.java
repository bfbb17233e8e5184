package app.player;

import java.util.Arrays;

/** A byte cursor over an array: reads big-endian values from position up to limit. */
public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() {
        // Limit stays 0, so nothing can be read until a reset.
        this.data = ViewConstants.EMPTY_BYTES;
    }

    public ByteReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Resets to position 0 with the given limit, replacing the array only if it is too small. */
    public void reset(int limit) {
        // Keeps the current array when it holds at least limit bytes; its old contents remain
        // until overwritten.
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Same as {@link #reset(int)}: position 0, the given limit, a new array only if needed. */
    public void setLimit(int limit) {
        reset(limit);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int remaining() {
        return limit - position;
    }

    public void setPosition(int position) {
        // Position may equal limit, meaning nothing is left; anything past limit throws.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + ", limit " + limit);
        }
        this.position = position;
    }

    public void seek(int position) {
        setPosition(position);
    }

    public void skip(int bytes) {
        setPosition(position + bytes);
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // Bounded by the array's length, not by limit; arraycopy throws only past the array's end.
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 0x12 0x34 give 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }

    public long readUnsignedInt() {
        // The mask keeps high values positive: 0xFFFFFFFF gives 4294967295, not -1.
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLong() {
        // Both halves are read unsigned, so the low half cannot sign-extend over the high half.
        return readUnsignedInt() << 32 | readUnsignedInt();
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    /** Reads four bytes of which only the low seven bits each count (ID3 sizes). */
    public int readSynchSafeInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        // Each byte adds seven bits: bytes 00 00 02 01 give 2<<7 | 1 = 257.
        return b1 << 21 | b2 << 14 | b3 << 7 | b4;
    }

    /** Reads a string of the given length in UTF-8. */
    public String readString(int length) {
        String s = new String(data, position, length, java.nio.charset.StandardCharsets.UTF_8);
        position += length;
        return s;
    }

    /** Moves past zero bytes (padding) to the next non-zero byte or the limit. */
    public void skipPadding() {
        // Stops at limit even when every byte up to it is zero.
        while (position < limit && data[position] == 0) {
            position++;
        }
    }

    public byte[] copyRemaining() {
        return Arrays.copyOfRange(data, position, limit);
    }
}
