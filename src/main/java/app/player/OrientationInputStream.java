/*
 * Wraps an image stream and splices a fixed EXIF segment, ending in the chosen orientation byte,
 * in after the stream's first two bytes. Both read methods use position, the count of bytes handed
 * out so far, to choose between the wrapped stream, the header table and the orientation byte;
 * past that byte, reads go straight to the wrapped stream. Mark and reset are refused because
 * position cannot be rewound.
 */
package app.player;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInputStream extends FilterInputStream {
    /**
     * A big-endian EXIF APP1 segment holding one orientation entry (tag 0x0112, format 2 with one
     * component, so that the header parser reads its two value bytes), up to the high byte of its
     * value; the orientation byte follows it.
     */
    public static final byte[] JPEG_EXIF_HEADER = {
            (byte) 0xFF, (byte) 0xE1, 0x00, 0x1C, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00, 0x4D, 0x4D, 0x00, 0x2A,
            0x00, 0x00, 0x00, 0x08, 0x00, 0x01, 0x01, 0x12, 0x00, 0x02, 0x00, 0x00, 0x00, 0x01, 0x00};
    public static final int headerLength = JPEG_EXIF_HEADER.length;
    /**
     * The header has 29 bytes, so table bytes occupy positions 2 to 30 and the orientation byte
     * sits at position 31.
     */
    public static final int orientationPosition = headerLength + 2;
    public int position;
    public final byte orientation;

    public OrientationInputStream(InputStream in, int orientation) {
        super(in);
        // Accepts -1 through 8; anything else is rejected before any byte is read.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(StringHelper.concat("Cannot add invalid orientation: ", orientation));
        }
        this.orientation = (byte) orientation;
    }

    public boolean markSupported() {
        return false;
    }

    public void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    // After the first two bytes, the header bytes and then the orientation byte are injected
    public int read() throws IOException {
        int result;
        if (this.position < 2 || this.position > orientationPosition) {
            result = super.read();
        } else if (this.position == orientationPosition) {
            result = this.orientation;
        } else {
            result = JPEG_EXIF_HEADER[this.position - 2] & 255;
        }
        if (result != -1) {
            this.position++;
        }
        return result;
    }

    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int bytesRead;
        if (this.position > orientationPosition) {
            bytesRead = super.read(buffer, byteOffset, byteCount);
        } else if (this.position == orientationPosition) {
            buffer[byteOffset] = this.orientation;
            bytesRead = 1;
        } else if (this.position < 2) {
            // Reads at most the bytes left before position 2, even when more were requested, so
            // the caller can get a short read here.
            bytesRead = super.read(buffer, byteOffset, 2 - this.position);
        } else {
            // From position 2 with byteCount 100 this copies all 29 header bytes, leaving position
            // at 31 so the next call returns the orientation byte alone.
            bytesRead = Math.min(orientationPosition - this.position, byteCount);
            System.arraycopy(JPEG_EXIF_HEADER, this.position - 2, buffer, byteOffset, bytesRead);
        }
        if (bytesRead > 0) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    public long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            // Skipped bytes come from the wrapped stream but still advance position.
            this.position = (int) (((long) this.position) + skipped);
        }
        return skipped;
    }
}
