package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Data sources and HLS chunk choice of the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataSourcesTest {

    /**
     * Only the URI changes between tests; every other DataSpec argument is the same fixed value.
     */
    static DataSpec spec(String uri) {
        return new DataSpec(Uri.parse(uri), 0, 1, null, Collections.<String, String>emptyMap(), 0, -1, null, 0, null);
    }

    /** A source over bytes. */
    static final class Bytes implements DataSource {
        final byte[] data;
        /**
         * -1 means closed: open sets 0 and close sets -1 again, which lets a test see that a
         * wrapping source closed its upstream.
         */
        int position = -1;

        Bytes(byte[] data) {
            this.data = data;
        }

        public void addTransferListener(StateListener l) { }
        public long open(DataSpec d) { position = 0; return data.length; }
        public int read(byte[] b, int o, int n) {
            // -1 marks the end of the data, which is the value the read loops in these tests stop
            // on.
            if (position == data.length) return -1;
            n = Math.min(n, data.length - position);
            System.arraycopy(data, position, b, o, n);
            position += n;
            return n;
        }
        public Uri getUri() { return null; }
        public void close() { position = -1; }
    }

    @Test
    public void aesSourceDecryptsItsUpstream() throws Exception {
        // Any fixed key and IV work here, as long as the same pair goes to AesDataSource for
        // decrypting.
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        Arrays.fill(key, (byte) 7);
        iv[15] = 1;
        byte[] plain = "segment bytes of an HLS stream".getBytes();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        Bytes upstream = new Bytes(cipher.doFinal(plain));

        AesDataSource source = new AesDataSource(upstream, key, iv);
        // Padding changes the length: 30 plain bytes encrypt to 32. The decrypted length is
        // therefore not known when the source opens, and open reports -1.
        assertEquals(-1L, source.open(spec("https://example.invalid/key")));
        // 64 bytes is more than the 30 plain bytes, so the loop ends on -1 and not on a full
        // buffer.
        byte[] out = new byte[64];
        int total = 0;
        int n;
        while ((n = source.read(out, total, out.length - total)) != -1) {
            total += n;
        }
        assertArrayEquals(plain, Arrays.copyOf(out, total));
        source.close();
        // Closing the AES source must also close its upstream, which puts the position back to -1.
        assertEquals(-1, upstream.position);
    }

    @Test
    public void udpSourceReadsDatagramsInPartsAndTellsListeners() throws Exception {
        int port;
        // Binding port 0 gets a free loopback port; the probe is closed so the source can bind
        // that port.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        UdpDataSource source = new UdpDataSource();
        final List<String> events = new ArrayList<>();
        source.addTransferListener(new StateListener() {
            public void onChanged(DataSource s, DataSpec d, boolean n) { events.add("start"); }
            public void onProgress(DataSource s, DataSpec d, boolean n, int bytes) { events.add("bytes " + bytes); }
            public void onStateSet(DataSource s, DataSpec d, boolean n) { events.add("open"); }
            public void onRelease(DataSource s, DataSpec d, boolean n) { events.add("end"); }
        });
        // The source is opened before the send, because a datagram that reaches an unbound port is
        // lost.
        source.open(spec("udp://127.0.0.1:" + port));
        try (DatagramSocket sender = new DatagramSocket()) {
            byte[] payload = {1, 2, 3, 4, 5};
            sender.send(new DatagramPacket(payload, payload.length, InetAddress.getLoopbackAddress(), port));
        }
        byte[] buffer = new byte[5];
        // One 5-byte datagram is read in two calls, 3 bytes and then 2, even though 10 are asked
        // for. The unread part of the packet is kept between reads.
        assertEquals(3, source.read(buffer, 0, 3));
        assertEquals(2, source.read(buffer, 3, 10));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, buffer);
        source.close();
        // Progress is reported once, for the whole 5-byte datagram, and not once for each of the
        // two reads.
        assertEquals(Arrays.asList("start", "open", "bytes 5", "end"), events);
    }

    static TrackFormat format(int roleFlags) {
        TrackFormat.Builder b = new TrackFormat.Builder();
        b.roleFlags = roleFlags;
        return b.build();
    }

    @Test
    public void hlsChunkSourceFindsSegmentsAndCachesKeys() {
        List<PlaylistSnapshot.Segment> segments = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Five 4 s segments starting at 0, 4, 8, 12 and 16 s.
            segments.add(new PlaylistSnapshot.Segment("s" + i, i * 4_000_000L, 4_000_000L));
        }
        // The playlist starts at 10 s, its first media sequence is 100, and it has no end tag.
        // Subtracting the tracker's 4 s start gives the 6 s offset used below.
        final PlaylistSnapshot playlist = new PlaylistSnapshot(10_000_000L, 100, false, segments);
        PlaylistTracker tracker = new PlaylistTracker() {
            // Only variant "a" has a valid snapshot.
            public boolean isSnapshotValid(Uri url) { return url.getPath().equals("/a"); }
            public PlaylistSnapshot getPlaylistSnapshot(Uri url, boolean forPlayback) { return playlist; }
        };
        tracker.initialStartTimeUs = 4_000_000L;
        DataSourceProvider sources = new DataSourceProvider() {
            // Chunks are created but never loaded, so an empty source is enough.
            public DataSource createDataSource(int type) { return new Bytes(new byte[0]); }
        };
        Uri[] uris = {Uri.parse("http://h.invalid/a"), Uri.parse("http://h.invalid/b"), Uri.parse("http://h.invalid/c")};
        TrackFormat[] formats = {format(0), format(0), format(0x4000)};
        HlsChunkSource source = new HlsChunkSource(null, tracker, uris, formats, sources, null,
                new TimestampAdjusterProvider(), Collections.<TrackFormat>emptyList());

        // The third variant is left out of the selection; the second has no playlist yet.
        assertEquals(2, source.trackSelection.length());
        MediaChunkIterator[] iterators = source.createIterators(null, 15_000_000L);
        assertSame(MediaChunkIterator.EMPTY, iterators[1]);
        // 15 s on the tracker's timeline is 9 s into the playlist (start offset 6 s): segment 2.
        assertEquals(2L, ((BaseMediaChunkIterator) iterators[0]).fromIndex);
        // 9 s / 4 s falls in segment 2, which covers 8–12 s. The iterator runs up to the last
        // segment, index 4.
        assertEquals(4L, ((BaseMediaChunkIterator) iterators[0]).toIndex);
        // Past the end of a playlist without end tag, the next index is the one after the last.
        assertEquals(105L, source.getSegmentIndex(null, true, playlist, 6_000_000L, 40_000_000L));

        Uri keyUri = Uri.parse("http://h.invalid/key");
        // A key that is not cached needs its own chunk, of type 3. Once a 16-byte key is cached
        // for that URI, no chunk is created.
        assertEquals(3, ((HlsChunkSource.SegmentChunk) source.createChunk(keyUri, 0)).type);
        source.keyCache.map.put(keyUri, new byte[16]);
        assertNull(source.createChunk(keyUri, 0));
    }
}
