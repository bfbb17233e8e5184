package app.player;

import java.util.Collections;

/** Reads FLV video tags holding H.264: the decoder config, then NAL units given start codes. */
public final class VideoTagPayloadReader extends PayloadReader {
    public boolean hasOutputFormat;
    public int nalUnitLengthFieldLength;

    public VideoTagPayloadReader(TrackOutput output) {
        super(output);
    }

    @Override
    public boolean consume(ByteReader data, long timeUs) throws ParserException {
        int header = data.readUnsignedByte();
        int frameType = (header >> 4) & 0x0F;
        int codec = header & 0x0F;
        // Codec id 7 is AVC (H.264) in FLV; any other codec fails the whole tag.
        if (codec != 7) {
            throw new ParserException("Video format not supported: " + codec);
        }
        int packetType = data.readUnsignedByte();
        int compositionTimeMs = data.readUnsignedInt24();
        // Signed 24-bit.
        compositionTimeMs = (compositionTimeMs << 8) >> 8;
        // Only the first config packet sets the format; later ones fall through to the check below
        // and are dropped.
        if (packetType == 0 && !hasOutputFormat) {
            byte[] config = data.copyRemaining();
            if (config.length < 5) {
                throw new ParserException("AVC config too short");
            }
            // The low two bits of config byte 4 hold the length-field size minus one, so 0x03
            // gives 4-byte prefixes.
            nalUnitLengthFieldLength = (config[4] & 0x03) + 1;
            TrackFormat.Builder builder = new TrackFormat.Builder();
            builder.sampleMimeType = "video/avc";
            builder.initializationData = Collections.singletonList(config);
            output.format(builder.build());
            hasOutputFormat = true;
            return false;
        }
        // Returns false whenever no sample is written: non-NAL packets, or NAL packets before any
        // config.
        if (packetType != 1 || !hasOutputFormat) {
            return false;
        }
        // Each NAL unit's length prefix becomes a start code.
        ByteReader annexB = new ByteReader(data.bytesLeft() * 2 + 4);
        int size = 0;
        // Trailing bytes shorter than a length field are left unread.
        while (data.bytesLeft() >= nalUnitLengthFieldLength) {
            int nalLength = 0;
            for (int i = 0; i < nalUnitLengthFieldLength; i++) {
                nalLength = nalLength << 8 | data.readUnsignedByte();
            }
            // Grows the buffer when the start codes outgrow the first guess, as with 1-byte
            // prefixes and short units.
            if (annexB.data.length < size + 4 + nalLength) {
                annexB.data = java.util.Arrays.copyOf(annexB.data, size + 4 + nalLength);
            }
            System.arraycopy(StartCodeUtil.START_CODE, 0, annexB.data, size, 4);
            data.readBytes(annexB.data, size + 4, nalLength);
            size += 4 + nalLength;
        }
        annexB.reset(annexB.data, size);
        output.sampleData(annexB, size);
        // The offset is in ms, so it is multiplied by 1000 to get µs: timeUs 40000 with offset 33
        // gives 73000. Frame type 1 (key frame) sets flag 1.
        output.sampleMetadata(timeUs + compositionTimeMs * 1000L, frameType == 1 ? 1 : 0, size, 0, null);
        return true;
    }
}
