package app.player;

/** Reads a seek-table packet: type byte, 16-bit count, then count pairs of 64-bit values. */
public final class SeekTableReader {
    private SeekTableReader() {
    }

    public static VorbisSetup.SeekTable readSeekTable(ByteReader packet) {
        // Skips the type byte. The count is unsigned 16-bit, so up to 65535 pairs of granule then
        // offset.
        packet.setPosition(1);
        int count = packet.readUnsignedShort();
        long[] granules = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            granules[i] = packet.readLong();
            offsets[i] = packet.readLong();
        }
        return new VorbisSetup.SeekTable(granules, offsets);
    }
}
