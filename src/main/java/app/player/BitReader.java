package app.player;

/** Reads bit fields, most significant bit first, from a byte array. */
public final class BitReader {
    public byte[] bitData;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public BitReader() {
        this.bitData = ViewConstants.EMPTY_BYTES;
    }

    public BitReader(byte[] data) {
        reset(data, data.length);
    }

    public void reset(byte[] data, int limit) {
        this.bitData = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.byteLimit = limit;
    }

    public int bitsLeft() {
        // For example, limit 4 at byte 1, bit 3 leaves (4-1)*8-3 = 21 bits.
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public void setBitPosition(int position) {
        byteOffset = position / 8;
        // For example, position 13 gives byte 1, bit 5.
        bitOffset = position - byteOffset * 8;
    }

    public void skipBits(int bits) {
        setBitPosition(getBitPosition() + bits);
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Bit offset 0 is the most significant bit of the current byte.
            int bit = (bitData[byteOffset] >> (7 - bitOffset)) & 1;
            // Past 32 bits, the earliest bits are shifted out of the int.
            value = value << 1 | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    /** Copies numBits bits into buffer from its byte offset on; the last byte is zero-padded. */
    public void readBitsToArray(byte[] buffer, int offset, int numBits) {
        int fullBytes = numBits / 8;
        for (int i = 0; i < fullBytes; i++) {
            buffer[offset + i] = (byte) readBits(8);
        }
        int rest = numBits - fullBytes * 8;
        if (rest > 0) {
            // Left-aligns the remaining bits: 3 bits 101 are stored as 10100000.
            buffer[offset + fullBytes] = (byte) (readBits(rest) << (8 - rest));
        }
    }
}
