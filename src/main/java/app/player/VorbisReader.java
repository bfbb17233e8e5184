/*
 * Parses the header packets of an Ogg-wrapped stream and reports per-packet sample counts.
 * readHeaders is called once per packet. The first call builds a VorbisSetup from offset 17 and
 * parses the format from byte 9 onward. Later packets whose low seven type bits equal 3 carry a
 * seek table, which yields an updated setup and a seek map. The first packet starting with 0xFF
 * ends header reading by returning false, after handing the seek map and its byte position to
 * setupData. reset(true) clears both so the headers are parsed again.
 */
package app.player;

import java.util.Arrays;

public final class VorbisReader extends OggPacketReader {
    public VorbisSeekMap seekMap;
    public VorbisSetup setup;

    @Override
    public void reset(boolean resetHeaders) {
        super.reset(resetHeaders);
        if (resetHeaders) {
            this.setup = null;
            this.seekMap = null;
        }
    }

    @Override
    public boolean readHeaders(ByteReader byteReader, long position, OggPacketReader.SetupData setupData) {
        byte[] data = byteReader.data;
        VorbisSetup vorbisSetup = this.setup;
        if (vorbisSetup == null) {
            vorbisSetup = new VorbisSetup(data, 17);
            this.setup = vorbisSetup;
            setupData.format = vorbisSetup.parse(Arrays.copyOfRange(data, 9, byteReader.limit), null);
        } else {
            if ((data[0] & Byte.MAX_VALUE) == 3) {
                VorbisSetup.SeekTable readSeekTable = SeekTableReader.readSeekTable(byteReader);
                VorbisSetup updatedSetup = vorbisSetup.withSeekTable(readSeekTable);
                this.setup = updatedSetup;
                this.seekMap = new VorbisSeekMap(updatedSetup, readSeekTable);
            } else if (data[0] == -1) {
                VorbisSeekMap vorbisSeekMap = this.seekMap;
                if (vorbisSeekMap != null) {
                    vorbisSeekMap.position = position;
                    setupData.seekMap = vorbisSeekMap;
                }
                // Returning false signals the end of headers, and the 0xFF packet itself is not
                // consumed as a header.
                return false;
            }
        }
        return true;
    }

    @Override
    public long peekPacketSamples(ByteReader byteReader) {
        byte[] data = byteReader.data;
        // Only packets whose first byte is 0xFF report samples, and any other packet gives -1.
        if ((data[0] & 255) != 255) {
            return -1;
        }
        // Takes the upper four bits of the third byte. For codes 6 and 7, four bytes and then
        // padding are skipped before getPacketSamples reads.
        int i = (data[2] & 255) >> 4;
        if (i == 6 || i == 7) {
            byteReader.skipBytes(4);
            byteReader.skipPadding();
        }
        int packetSamples = VorbisUtil.getPacketSamples(byteReader, i);
        // Rewinds the reader so the packet can be read again from its start.
        byteReader.setPosition(0);
        return (long) packetSamples;
    }

    public static final class VorbisSeekMap implements SeekMap {
        public long granule = -1;
        public long position = -1;
        public VorbisSetup setup;
        public VorbisSetup.SeekTable seekTable;

        public VorbisSeekMap(VorbisSetup vorbisSetup, VorbisSetup.SeekTable seekTable) {
            this.setup = vorbisSetup;
            this.seekTable = seekTable;
        }

        @Override
        public SeekableSource getSeekPoints() {
            boolean hasPosition = true;
            if (this.position == -1) {
                hasPosition = false;
            }
            // readHeaders must set position first, or checkState fails here.
            Assertions.checkState(hasPosition);
            return new VorbisProgressiveSeekMap(this.setup, this.position);
        }

        @Override
        public void seekTo(long granulePosition) {
            long[] positions = this.seekTable.positions;
            // The binary search picks a seek-table entry for the requested granule, which stays
            // pending until readGranulePosition consumes it.
            this.granule = positions[ViewConstants.binarySearch(positions, granulePosition, true, true)];
        }

        @Override
        public long readGranulePosition(ExtractorInput extractorInput) {
            long pending = this.granule;
            if (pending >= 0) {
                this.granule = -1;
                // Encodes the pending granule as -(g + 2) so it is always -2 or below, distinct
                // from -1 meaning none. For example, granule 1000 gives -1002, and the value is
                // reported only once.
                return -(pending + 2);
            }
            return -1;
        }
    }
}
