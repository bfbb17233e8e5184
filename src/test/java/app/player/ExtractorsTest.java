package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Extractors and stream readers of the player, on streams the tests build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExtractorsTest {

    /** An ExtractorInput over bytes. */
    static final class Input implements ExtractorInput {
        final byte[] data;
        int position;
        int peek;

        Input(byte[] data) {
            this.data = data;
        }

        public int read(byte[] b, int o, int n) {
            if (position == data.length) return -1;
            n = Math.min(n, data.length - position);
            System.arraycopy(data, position, b, o, n);
            position += n;
            // A read also moves the peek position, so the next peek starts where reading stopped.
            peek = position;
            return n;
        }

        public boolean readFully(byte[] b, int o, int n, boolean allowEnd) throws EOFException {
            // With allowEnd, ending exactly at the end of the data gives false. A read that only
            // partly fits still throws EOFException.
            if (allowEnd && position == data.length) return false;
            if (position + n > data.length) throw new EOFException();
            read(b, o, n);
            return true;
        }

        public void readFully(byte[] b, int o, int n) throws EOFException {
            readFully(b, o, n, false);
        }

        public void skipFully(int n) throws EOFException {
            if (position + n > data.length) throw new EOFException();
            position += n;
            peek = position;
        }

        public void peekFully(byte[] b, int o, int n) throws EOFException {
            // Peeking moves only the peek position; resetPeekPosition takes it back to the read
            // position.
            if (peek + n > data.length) throw new EOFException();
            System.arraycopy(data, peek, b, o, n);
            peek += n;
        }

        public void advancePeekPosition(int n) {
            peek += n;
        }

        public void resetPeekPosition() {
            peek = position;
        }
    }

    /** Records what the tracks are given. */
    static final class Sink implements TrackSink, TrackOutput {
        final List<TrackFormat> formats = new ArrayList<>();
        final List<byte[]> samples = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        SeekableSource seekMap;

        /**
         * Every track writes to this one sink; each test here has a single track.
         */
        public TrackOutput createLayout(int id, int type) { return this; }
        public void flush() { }
        public void setListener(SeekableSource map) { seekMap = map; }
        public void format(TrackFormat f) { formats.add(f); }
        /**
         * Each sampleData call becomes one entry. A sample compared whole must therefore arrive in
         * a single call.
         */
        public void sampleData(ByteReader d, int n) { byte[] b = new byte[n]; d.readBytes(b, 0, n); samples.add(b); }
        public void sampleMetadata(long t, int flags, int size, int offset, CryptoInfoWrapper c) { times.add(t); }
    }

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return b;
    }

    /**
     * Tag layout: type, 24-bit body size, 24-bit time, then the time's top byte, a 3-byte zero
     * stream id, and the body. The tag is followed by its 32-bit total size, which is body + 11; a
     * 4-byte body gives 15.
     */
    static void tag(ByteArrayOutputStream out, int type, int timeMs, byte[] body) {
        out.write(type);
        out.write(body.length >> 16); out.write(body.length >> 8); out.write(body.length);
        out.write(timeMs >> 16); out.write(timeMs >> 8); out.write(timeMs); out.write(timeMs >> 24);
        out.write(0); out.write(0); out.write(0);
        out.write(body, 0, body.length);
        int size = body.length + 11;
        out.write(size >> 24); out.write(size >> 16); out.write(size >> 8); out.write(size);
    }

    /**
     * 16-bit length, then the bytes. The length comes from the char count, so only ASCII names
     * give a correct length.
     */
    static void amfString(ByteArrayOutputStream out, String s) {
        out.write(s.length() >> 8); out.write(s.length());
        out.write(s.getBytes(), 0, s.length());
    }

    /**
     * Marker 0, then the double as 8 bytes, big-endian because that is ByteBuffer's default order.
     */
    static void amfNumber(ByteArrayOutputStream out, double d) {
        out.write(0);
        out.write(ByteBuffer.allocate(8).putDouble(d).array(), 0, 8);
    }

    @Test
    public void flvStreamIsSniffedAndReadIntoFormatSamplesAndSeekMap() throws Exception {
        ByteArrayOutputStream flv = new ByteArrayOutputStream();
        // Signature, version 1, flags 0x04 for audio only, header size 9, then the first
        // previous-tag size of 0.
        flv.write(bytes('F', 'L', 'V', 1, 0x04, 0, 0, 0, 9, 0, 0, 0, 0), 0, 13);
        ByteArrayOutputStream meta = new ByteArrayOutputStream();
        // String marker 2 "onMetaData", then ECMA array marker 8 with 2 entries.
        meta.write(2); amfString(meta, "onMetaData");
        meta.write(bytes(8, 0, 0, 0, 2), 0, 5);
        amfString(meta, "duration"); amfNumber(meta, 2.5);
        amfString(meta, "keyframes"); meta.write(3);
        // Marker 10 is a strict array, here of 2 numbers; the "times" and "filepositions" arrays
        // match pairwise.
        amfString(meta, "times"); meta.write(bytes(10, 0, 0, 0, 2), 0, 5); amfNumber(meta, 0); amfNumber(meta, 1);
        amfString(meta, "filepositions"); meta.write(bytes(10, 0, 0, 0, 2), 0, 5); amfNumber(meta, 13); amfNumber(meta, 500);
        // An empty key followed by 9 ends the keyframes object.
        meta.write(bytes(0, 0, 9), 0, 3);
        tag(flv, 18, 0, meta.toByteArray());
        // AAC LC, 44100 Hz, stereo: AudioSpecificConfig 0x12 0x10.
        tag(flv, 8, 0, bytes(0xAF, 0, 0x12, 0x10));
        // Packet type 1 is a raw AAC frame at 40 ms, with payload 7 8 9.
        tag(flv, 8, 40, bytes(0xAF, 1, 7, 8, 9));

        FlvExtractor extractor = new FlvExtractor();
        Input input = new Input(flv.toByteArray());
        assertTrue(extractor.sniff(input));
        // Sniffing leaves the peek position moved forward, so it is reset before reading starts.
        input.resetPeekPosition();
        Sink sink = new Sink();
        extractor.init(sink);
        PositionHolder holder = new PositionHolder();
        while (extractor.read(input, holder) != -1) { }

        // The duration of 2.5 s becomes 2_500_000 µs.
        assertEquals(2_500_000L, sink.seekMap.getDurationUs());
        // A seek to 1.2 s uses the keyframe at 1 s, whose file position is 500.
        assertEquals(500L, sink.seekMap.getSeekPoints(1_200_000L).first.position);
        assertEquals(1, sink.formats.size());
        assertEquals(44100, sink.formats.get(0).sampleRate);
        assertEquals(2, sink.formats.get(0).channelCount);
        assertArrayEquals(bytes(7, 8, 9), sink.samples.get(0));
        assertEquals(Long.valueOf(40_000L), sink.times.get(0));
        // A wrong signature byte is enough to reject the stream.
        assertFalse(new FlvExtractor().sniff(new Input(bytes('F', 'L', 'X', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0))));
    }

    @Test
    public void ac4SniffSkipsId3AndNeedsFourFrames() throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // A 10-byte ID3 header with size 2, followed by 2 body bytes that the sniffer must skip.
        stream.write(bytes('I', 'D', '3', 4, 0, 0, 0, 0, 0, 2, 0, 0), 0, 12);
        for (int i = 0; i < 4; i++) {
            // Each frame is a 0xAC40 sync, a 16-bit size of 8, and 8 payload bytes: 12 bytes in
            // all.
            stream.write(bytes(0xAC, 0x40, 0, 8, 1, 2, 3, 4, 5, 6, 7, 8), 0, 12);
        }
        assertTrue(new AudioFrameExtractor().sniff(new Input(stream.toByteArray())));
        // 12 ID3 bytes + 3 frames × 12 = 48 bytes.
        byte[] three = java.util.Arrays.copyOf(stream.toByteArray(), 12 + 36);
        // Input with no sync gives false and no exception.
        byte[] noSync = new byte[9000];
        assertFalse(new AudioFrameExtractor().sniff(new Input(noSync)));
        try {
            // Three frames run out of input while the fourth is being looked for, so an
            // EOFException is expected instead of false.
            new AudioFrameExtractor().sniff(new Input(three));
        } catch (EOFException expected) {
            return;
        }
        throw new AssertionError("three frames must not be enough");
    }

    @Test
    public void ac4SyncFramesComeOutFramedAndTimedAndACutFrameWaits() throws Exception {
        // TOC: bitstream_version 2, sequence_counter 1, no wait frames, 48 kHz, 25 fps (1920 samples).
        byte[] payload = java.util.Arrays.copyOf(bits("10 0000000001 0 1 0010"), 8);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The lone 0 and the first 0xAC are skipped, because 0xAC 0xAC is no sync. The first frame
        // therefore starts at index 2.
        stream.write(bytes(0, 0xAC, 0xAC, 0x40, 0, 8), 0, 6);
        stream.write(payload, 0, 8);
        // This 0xAC41 frame is taken together with the two bytes after its payload (0x12 0x34): 4
        // + 8 + 2 = 14 bytes.
        stream.write(bytes(0xAC, 0x41, 0, 8), 0, 4);
        stream.write(payload, 0, 8);
        // Size 0xFFFF is followed by a 24-bit size of 8, so the header is 7 bytes and the frame is
        // 7 + 8 = 15.
        stream.write(bytes(0x12, 0x34, 0xAC, 0x40, 0xFF, 0xFF, 0, 0, 8), 0, 9);
        stream.write(payload, 0, 8);
        byte[] all = stream.toByteArray();

        AudioFrameExtractor extractor = new AudioFrameExtractor();
        Sink sink = new Sink();
        extractor.init(sink);
        // The third frame is 3 bytes short, so only two samples come out.
        Input cut = new Input(java.util.Arrays.copyOf(all, all.length - 3));
        while (extractor.read(cut, null) != -1) { }
        assertEquals(2, sink.samples.size());
        // The missing 3 bytes finish the buffered third frame when a new input is passed.
        extractor.read(new Input(java.util.Arrays.copyOfRange(all, all.length - 3, all.length)), null);

        assertEquals(1, sink.formats.size());
        assertEquals("audio/ac4", sink.formats.get(0).sampleMimeType);
        assertEquals(48000, sink.formats.get(0).sampleRate);
        // 1920 samples at 48 kHz is 40 ms per frame.
        assertEquals(java.util.Arrays.asList(0L, 40_000L, 80_000L), sink.times);
        assertArrayEquals(java.util.Arrays.copyOfRange(all, 2, 14), sink.samples.get(0));
        assertEquals(14, sink.samples.get(1).length);
        assertArrayEquals(java.util.Arrays.copyOfRange(all, all.length - 15, all.length), sink.samples.get(2));
    }

    static byte[] bits(String bits) {
        bits = bits.replace(" ", "");
        // Bits are written MSB first, and the last byte is padded with zeros.
        byte[] out = new byte[(bits.length() + 7) / 8];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') out[i / 8] |= 0x80 >> (i % 8);
        }
        return out;
    }

    @Test
    public void latmFramesGiveFormatAndTimedSamples() throws Exception {
        // StreamMuxConfig (version 0, one program and layer), AAC LC 48000 Hz stereo, frame length
        // type 0, no other data, no CRC; then payload length 3 and the payload 0xA1 0xB2 0xC3.
        byte[] frame = bits("0 0 1 000000 0000 000 00010 0011 0010 000 000 11111111 0 0 00000011"
                + " 10100001 10110010 11000011");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (int i = 0; i < 2; i++) {
            // An 11-bit sync followed by a 13-bit frame length. Here the length is 10 bytes: 77
            // bits rounded up.
            stream.write(bytes(0x56, 0xE0, frame.length), 0, 3);
            stream.write(frame, 0, frame.length);
        }
        AdtsReader reader = new AdtsReader("en");
        Sink sink = new Sink();
        reader.createTracks(sink, new Backend.SequentialId(Integer.MIN_VALUE, 0, 1));
        reader.packetStarted(1_000_000L, 0);
        byte[] data = stream.toByteArray();
        // Split mid-frame: the reader keeps its state across packets.
        reader.consume(new ByteReader(java.util.Arrays.copyOf(data, 7)));
        reader.consume(new ByteReader(java.util.Arrays.copyOfRange(data, 7, data.length)));

        assertEquals(1, sink.formats.size());
        assertEquals(48000, sink.formats.get(0).sampleRate);
        // Object type 2 is AAC LC.
        assertEquals("mp4a.40.2", sink.formats.get(0).codecs);
        assertEquals(2, sink.samples.size());
        assertArrayEquals(bytes(0xA1, 0xB2, 0xC3), sink.samples.get(1));
        // 1024 samples / 48000 Hz = 21_333 µs, truncated.
        assertEquals(Long.valueOf(1_000_000L + 21_333L), sink.times.get(1));
    }

    /**
     * MSB-first CRC-32 with polynomial 0x04C11DB7, starting from all ones and with no final XOR. A
     * section with a correct CRC then gives 0.
     */
    static int crc(byte[] b, int n) {
        int crc = -1;
        for (int i = 0; i < n; i++) {
            crc ^= (b[i] & 0xFF) << 24;
            for (int j = 0; j < 8; j++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    @Test
    public void psiSectionsAreReassembledAndCheckedByCrc() throws Exception {
        // Table id 2. The 12-bit section length of 9 covers 5 body bytes and a 4-byte CRC, so the
        // section is 3 + 9 = 12 bytes.
        byte[] section = bytes(0x02, 0xB0, 0x09, 1, 2, 3, 4, 5, 0, 0, 0, 0);
        int crc = crc(section, 8);
        section[8] = (byte) (crc >> 24); section[9] = (byte) (crc >> 16);
        section[10] = (byte) (crc >> 8); section[11] = (byte) crc;
        final List<byte[]> got = new ArrayList<>();
        ChunkDecoder decoder = new ChunkDecoder(new PayloadSink() {
            public void handle(TimestampIndex t, TrackSink o, Backend.SequentialId id) { }
            public void consume(ByteReader s) { got.add(s.copyRemaining()); }
        });
        decoder.flush();
        byte[] first = new byte[6];
        // The first piece starts with a zero pointer byte and is dispatched with 1; the
        // continuation has no pointer byte and is dispatched with 0.
        first[0] = 0;
        System.arraycopy(section, 0, first, 1, 5);
        decoder.dispatch(new ByteReader(first), 1);
        decoder.dispatch(new ByteReader(java.util.Arrays.copyOfRange(section, 5, 12)), 0);
        assertEquals(1, got.size());
        // The consumer receives the 8 bytes before the CRC.
        assertArrayEquals(java.util.Arrays.copyOf(section, 8), got.get(0));

        // Flipping one body bit breaks the CRC, so this section is dropped.
        section[4] ^= 1;
        byte[] bad = new byte[13];
        System.arraycopy(section, 0, bad, 1, 12);
        decoder.dispatch(new ByteReader(bad), 1);
        assertEquals(1, got.size());
    }

    @Test
    public void spliceInsertIsDecodedWithAdjustedTimes() throws Exception {
        // Header: table id, lengths, protocol, pts_adjustment = 90000, cw index, tier, command
        // length 20, command type 5 (splice_insert).
        byte[] header = bytes(0xFC, 0x30, 0x25, 0, 0, 0, 1, 0x5F, 0x90, 0, 0xFF, 0xF0, 0x14, 5);
        byte[] command = bytes(0, 0, 0, 42, 0x7F, 0xEF, 0xFE, 0, 0, 0x46, 0x50,
                0xFE, 0, 0x02, 0xBF, 0x20, 0, 7, 1, 2);
        byte[] all = new byte[header.length + command.length];
        System.arraycopy(header, 0, all, 0, header.length);
        System.arraycopy(command, 0, all, header.length, command.length);
        TimeContext input = new TimeContext();
        input.data = ByteBuffer.wrap(all);
        // With both times 0, the playback position depends only on the adjusted splice time.
        input.receiveTsUs = 0;
        input.ptsUs = 0;
        ParseResult result = new BitstreamParser().decode(input);

        EventPayload insert = (EventPayload) result.entries[0];
        assertEquals(42L, insert.spliceEventId);
        assertTrue(insert.outOfNetwork && insert.programSplice && !insert.immediate);
        // The splice PTS of 18000 plus the 90000 adjustment gives 108000 ticks of the 90 kHz
        // clock.
        assertEquals(18000L + 90000L, insert.ptsTime);
        // 180000 ticks / 90 kHz = 2_000_000 µs.
        assertEquals(180000L * 1000 / 90, insert.breakDurationUs);
        assertEquals(7, insert.programId);
        // 108000 ticks × 1000 / 90 = 1_200_000 µs.
        assertEquals(1_200_000L, insert.playbackPositionUs);
    }

    @Test
    public void metadataEntriesSurviveAParcel() {
        HlsTrackMetadataEntry hls = new HlsTrackMetadataEntry("audio", "English", java.util.Collections.singletonList(
                new HlsTrackMetadataEntry.VariantInfo(800_000, 700_000, "v", "audio", null, "cc")));
        KeyValueParcel comment = new KeyValueParcel("ARTIST", "Someone");
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Both entries go into one parcel and are read back in the same order after rewinding to
        // 0.
        hls.writeToParcel(parcel, 0);
        comment.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(hls, HlsTrackMetadataEntry.CREATOR.createFromParcel(parcel));
        assertEquals(comment, KeyValueParcel.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        assertEquals("VC: ARTIST=Someone", comment.toString());
    }
}
