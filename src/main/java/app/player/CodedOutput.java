package app.player;

import java.io.IOException;
import java.io.OutputStream;

/** Writes fields in the protocol buffer wire format: varint tags and lengths, then the bytes. */
public final class CodedOutput {
    public final OutputStream out;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    /**
     * Seven bits per byte: 0..127 take 1 byte and 300 takes 2. Any negative int takes 5 because
     * >>> shifts in zeros.
     */
    public static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Size of a length-delimited field: tag, length and the bytes. */
    public static int bytesSize(int fieldNumber, ByteBlock bytes) {
        // Wire type 2 only sets the low three bits, so fieldNumber << 3 has the same size as the
        // tag.
        return varintSize(fieldNumber << 3) + varintSize(bytes.size()) + bytes.size();
    }

    public void writeVarint(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            // Low seven bits first, with 0x80 set while more follow: 300 is written as 0xAC 0x02.
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeLength(int length) throws IOException {
        writeVarint(length);
    }

    public void writeBytes(int fieldNumber, ByteBlock bytes) throws IOException {
        // Wire type 2 marks a length-delimited field.
        writeTag(fieldNumber, 2);
        writeLength(bytes.size());
        out.write(bytes.toByteArray());
    }
}
