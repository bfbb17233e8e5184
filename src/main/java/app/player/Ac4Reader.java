package app.player;

import java.util.Arrays;

/**
 * Reads AC-4 sync frames (ETSI TS 103 190): finds each frame by its sync word, reads the sampling
 * frequency and frame rate from the frame's table of contents, and writes the whole sync frame as
 * one key-frame sample.
 */
public final class Ac4Reader extends ElementaryStreamReader {
    /** Samples per frame, in tenths, by frame_rate_index (23.976 to 120 fps, then 23.44 fps). */
    private static final int[] TENTH_SAMPLES_PER_FRAME = {
            20020, 20000, 19200, 16016, 16000, 10010, 10000, 9600, 8008, 8000, 4800, 4004, 4000, 20480};

    public TrackOutput output;
    public TrackFormat format;
    public String formatId;
    public final String language;
    /** The sync frame being collected, header first. */
    public final ByteReader frame = new ByteReader(7);
    /**
     * Bytes of the current frame held in frame.data; below 2 while the sync word is still being
     * searched for.
     */
    public int bytesRead;
    public int headerSize;
    /** The whole sync frame's size; 0 while its header is incomplete. */
    public int frameSize;

    public Ac4Reader(String language) {
        this.language = language;
    }

    /**
     * The counter is advanced before it and the id are read, so this track takes the new values.
     */
    @Override
    public void createTracks(TrackSink sink, Backend.SequentialId idGenerator) {
        idGenerator.advance();
        output = sink.createLayout(idGenerator.getCounter(), 1);
        formatId = idGenerator.getId();
    }

    @Override
    public void consume(ByteReader data) throws ParserException {
        // State persists between calls, so a header or frame may span several chunks.
        while (data.bytesLeft() > 0) {
            if (bytesRead < 2) {
                // Sync word 0xAC40, or 0xAC41 when a CRC word ends the frame.
                int value = data.readUnsignedByte();
                // 0x40 or 0x41 counts only right after 0xAC. Any other byte restarts the search,
                // and 0xAC starts a new candidate, so AC AC 40 syncs on the second 0xAC.
                if (bytesRead == 1 && (value == 0x40 || value == 0x41)) {
                    frame.data[bytesRead++] = (byte) value;
                } else {
                    bytesRead = value == 0xAC ? 1 : 0;
                    frame.data[0] = (byte) value;
                }
                continue;
            }
            // Until the size is known, collect 4 header bytes, or 7 when the 16-bit size is
            // 0xFFFF. After that, collect the whole frame.
            int target = frameSize != 0 ? frameSize : bytesRead < 4 ? 4 : 7;
            int count = Math.min(data.bytesLeft(), target - bytesRead);
            data.readBytes(frame.data, bytesRead, count);
            bytesRead += count;
            if (bytesRead < target) {
                continue;
            }
            // readFrameSize may leave frameSize at 0 when 4 bytes give 0xFFFF; the next pass then
            // targets 7.
            if (frameSize == 0) {
                readFrameSize();
            } else {
                writeFrame();
            }
        }
    }

    /** Reads the 16-bit frame size, or the 24-bit one that follows 0xFFFF once it is in. */
    private void readFrameSize() {
        byte[] header = frame.data;
        int size = (header[2] & 0xff) << 8 | header[3] & 0xff;
        headerSize = 4;
        if (size == 0xFFFF) {
            if (bytesRead < 7) {
                return;
            }
            size = (header[4] & 0xff) << 16 | (header[5] & 0xff) << 8 | header[6] & 0xff;
            headerSize = 7;
        }
        // Sync 0xAC41 with size 0x0100 gives 4 + 256 + 2 = 262 bytes.
        frameSize = headerSize + size + (header[1] == 0x41 ? 2 : 0);
        // The buffer grows only when too small; the copy keeps the header bytes already read.
        frame.reset(frame.data.length < frameSize ? Arrays.copyOf(frame.data, frameSize) : frame.data, frameSize);
    }

    private void writeFrame() throws ParserException {
        int size = frameSize;
        // The next frame is looked for whether or not this one can be read.
        seek();
        BitReader toc = new BitReader(frame.data);
        toc.setBitPosition(headerSize * 8);
        // bitstream_version, extended by variable_bits(2) when it is 3.
        if (toc.readBits(2) == 3) {
            do {
                toc.skipBits(2);
            } while (toc.readBit());
        }
        toc.skipBits(10); // sequence_counter
        // b_wait_frames, then wait_frames and, when that is not 0, a 2-bit field.
        if (toc.readBit() && toc.readBits(3) > 0) {
            toc.skipBits(2);
        }
        int sampleRate = toc.readBit() ? 48000 : 44100;
        int frameRateIndex = toc.readBits(4);
        if (frameRateIndex >= TENTH_SAMPLES_PER_FRAME.length) {
            throw new ParserException();
        }
        // The format comes from the first frame only; later frames change only the timing.
        if (format == null) {
            TrackFormat.Builder builder = new TrackFormat.Builder();
            builder.id = formatId;
            builder.sampleMimeType = "audio/ac4";
            // The channel layout lies in the presentation info, which is not read: two channels.
            builder.channelCount = 2;
            builder.sampleRate = sampleRate;
            builder.language = language;
            format = builder.build();
            output.format(format);
        }
        frame.setPosition(0);
        output.sampleData(frame, size);
        output.sampleMetadata(timeUs, 1, size, 0, null);
        // Index 1 (2000 samples) at 48000 Hz gives 20000 * 100000 / 48000 = 41666 us.
        timeUs += TENTH_SAMPLES_PER_FRAME[frameRateIndex] * 100_000L / sampleRate;
    }

    @Override
    public void seek() {
        bytesRead = 0;
        frameSize = 0;
    }
}
