package app.player;

import java.util.Collections;

/** Reads FLV audio tags: AAC (config and raw frames) and MP3. */
public final class AudioTagPayloadReader extends PayloadReader {
    private static final int[] MP3_SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public boolean hasOutputFormat;

    public AudioTagPayloadReader(TrackOutput output) {
        super(output);
    }

    @Override
    public boolean consume(ByteReader data, long timeUs) throws ParserException {
        int header = data.readUnsignedByte();
        // The upper 4 bits give the format: 10 is AAC and 2 is MP3.
        int audioFormat = (header >> 4) & 0x0F;
        if (audioFormat == 10) {
            int packetType = data.readUnsignedByte();
            // Only the first config packet sets the format; later ones are dropped.
            if (packetType == 0 && !hasOutputFormat) {
                byte[] config = data.copyRemaining();
                // Only the leading config fields are read, so unsupported extensions do not throw.
                AacUtil.Config aac = AacUtil.parseAudioSpecificConfig(new BitReader(config), false);
                TrackFormat.Builder builder = new TrackFormat.Builder();
                builder.sampleMimeType = "audio/mp4a-latm";
                builder.codecs = aac.codecString;
                builder.channelCount = aac.channels;
                builder.sampleRate = aac.sampleRateHz;
                builder.initializationData = Collections.singletonList(config);
                output.format(builder.build());
                hasOutputFormat = true;
                // false: no sample was written.
                return false;
            }
            // Raw AAC frames that arrive before a config, and any other packet type, are dropped.
            if (packetType != 1 || !hasOutputFormat) {
                return false;
            }
        } else if (audioFormat == 2) {
            if (!hasOutputFormat) {
                TrackFormat.Builder builder = new TrackFormat.Builder();
                builder.sampleMimeType = "audio/mpeg";
                // Always mono; the channel bit of the header is not read.
                builder.channelCount = 1;
                // Bits 2 and 3 index the rate: 3 gives 44100 Hz.
                builder.sampleRate = MP3_SAMPLE_RATES[(header >> 2) & 0x03];
                output.format(builder.build());
                hasOutputFormat = true;
            }
        } else {
            throw new ParserException("Audio format not supported: " + audioFormat);
        }
        // The rest of the tag is one sample.
        int size = data.bytesLeft();
        output.sampleData(data, size);
        output.sampleMetadata(timeUs, 1, size, 0, null);
        return true;
    }
}
