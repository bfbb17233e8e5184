package app.player;

/** Sample counts of Vorbis audio packets. */
public final class VorbisUtil {
    private VorbisUtil() {
    }

    /** The 16-bit sample count at the reader's position; types 6 and 7 use 32 bits. */
    public static int getPacketSamples(ByteReader packet, int type) {
        // With fewer than two bytes left this returns 0 instead of reading past the end.
        if (packet.bytesLeft() < 2) {
            return 0;
        }
        return type == 6 || type == 7 ? packet.readInt() : packet.readUnsignedShort();
    }
}
