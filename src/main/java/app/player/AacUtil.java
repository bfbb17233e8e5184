package app.player;

/** Parses the AAC AudioSpecificConfig (ISO/IEC 14496-3). */
public final class AacUtil {
    /**
     * Indexed by the 4-bit sampling frequency index: index 3 gives 48000 Hz, 12 gives 7350 Hz.
     * readSamplingRate rejects 13 and 14, and 15 means an explicit 24-bit rate.
     */
    private static final int[] SAMPLING_FREQUENCIES = {
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };
    /**
     * Indexed by channelConfiguration, so 7 gives 8 channels. A value of 0 means the layout sits
     * in a program config element, which is not read here.
     */
    private static final int[] CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8};

    private AacUtil() {
    }

    /** The sample rate, channel count and codecs string ("mp4a.40.N") of an AAC stream. */
    public static final class Config {
        public final int sampleRateHz;
        public final int channels;
        public final String codecString;

        public Config(int sampleRateHz, int channels, String codecString) {
            this.sampleRateHz = sampleRateHz;
            this.channels = channels;
            this.codecString = codecString;
        }
    }

    /**
     * With forceReadToEnd false, only the object type, sample rate and channel fields are read.
     * With it true, the GASpecificConfig is read too, and unsupported object types throw.
     */
    public static Config parseAudioSpecificConfig(BitReader bits, boolean forceReadToEnd)
            throws ParserException {
        int audioObjectType = readObjectType(bits);
        int sampleRate = readSamplingRate(bits);
        int channelConfiguration = bits.readBits(4);
        // Built from the first object type, before SBR or PS swaps in the core type. Type 5 over
        // an AAC LC core stays "mp4a.40.5".
        String codecs = "mp4a.40." + audioObjectType;
        if (audioObjectType == 5 || audioObjectType == 29) {
            // SBR or PS: the extension sampling rate and the core object type follow.
            sampleRate = readSamplingRate(bits);
            audioObjectType = readObjectType(bits);
            if (audioObjectType == 22) {
                channelConfiguration = bits.readBits(4);
            }
        }
        if (forceReadToEnd) {
            switch (audioObjectType) {
                case 1: case 2: case 3: case 4: case 6: case 7: case 17: case 19: case 20: case 21: case 22: case 23:
                    // GASpecificConfig without program config element.
                    bits.skipBits(1); // frameLengthFlag
                    if (bits.readBit()) {
                        bits.skipBits(14); // coreCoderDelay
                    }
                    boolean extensionFlag = bits.readBit();
                    // The program config element is not parsed, so its channel count is unknown.
                    if (channelConfiguration == 0) {
                        throw new ParserException("program config element");
                    }
                    // Object types 6 and 20 carry a 3-bit layer number here.
                    if (audioObjectType == 6 || audioObjectType == 20) {
                        bits.skipBits(3);
                    }
                    if (extensionFlag) {
                        if (audioObjectType == 22) {
                            bits.skipBits(16);
                        }
                        if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                            bits.skipBits(3);
                        }
                        bits.skipBits(1);
                    }
                    break;
                default:
                    throw new ParserException("object type " + audioObjectType);
            }
            // Only the error-resilient object types carry epConfig; values 2 and 3 are rejected.
            switch (audioObjectType) {
                case 17: case 19: case 20: case 21: case 22: case 23:
                    int epConfig = bits.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw new ParserException("epConfig " + epConfig);
                    }
                    break;
                default:
                    break;
            }
        }
        // Checked whether or not forceReadToEnd is set: configurations 8 to 15 have no count in
        // the table.
        if (channelConfiguration >= CHANNEL_COUNTS.length) {
            throw new ParserException("channel configuration " + channelConfiguration);
        }
        return new Config(sampleRate, CHANNEL_COUNTS[channelConfiguration], codecs);
    }

    /**
     * A 5-bit type of 31 is an escape: the type is 32 plus the next 6 bits, so 32 to 95.
     */
    private static int readObjectType(BitReader bits) {
        int type = bits.readBits(5);
        return type == 31 ? 32 + bits.readBits(6) : type;
    }

    /**
     * Reads 4 bits, or 28 when the index is 15.
     */
    private static int readSamplingRate(BitReader bits) throws ParserException {
        int index = bits.readBits(4);
        if (index == 15) {
            return bits.readBits(24);
        }
        if (index >= 13) {
            throw new ParserException("sampling frequency index " + index);
        }
        return SAMPLING_FREQUENCIES[index];
    }
}
