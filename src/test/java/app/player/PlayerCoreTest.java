package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Timelines, audio, subtitle and label helpers of the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerCoreTest {

    static SinglePeriodTimeline single() {
        return new SinglePeriodTimeline(1_000_000L, 0, 0, 0, true, false, false, null, new MediaItem());
    }

    static final class InOrder implements ShuffleOrder {
        final int length;
        InOrder(int length) { this.length = length; }
        public int getLength() { return length; }
        /**
         * Past the last index the order gives -1, so walking without repeat never wraps.
         */
        public int getNextIndex(int i) { return i + 1 < length ? i + 1 : -1; }
        public int getPreviousIndex(int i) { return i - 1; }
        public int getFirstIndex() { return length > 0 ? 0 : -1; }
        public int getLastIndex() { return length - 1; }
    }

    @Test
    public void concatenatedTimelineWalksChildrenAndSkipsEmptyOnes() {
        // This child has no windows; it checks that the concatenation skips it.
        MediaTimeline empty = new ConcatenatedTimeline(new MediaTimeline[0], new Object[0], new InOrder(0), false);
        MediaTimeline[] children = {single(), empty, single()};
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(children, new Object[] {"a", "b", "c"}, new InOrder(3), false);

        // There are three children, but the empty one contributes no windows.
        assertEquals(2, timeline.getWindowCount());
        assertEquals(1, timeline.getNextWindowIndex(0, 0, false));
        // With 0 as the second argument the walk ends at -1 after the last window, and with 2 it
        // wraps back to window 0.
        assertEquals(-1, timeline.getNextWindowIndex(1, 0, false));
        assertEquals(0, timeline.getNextWindowIndex(1, 2, false));
        assertEquals(0, timeline.getPreviousWindowIndex(1, 0, false));

        MediaTimeline.Period period = timeline.getPeriod(1, new MediaTimeline.Period(), true);
        assertEquals(1, period.windowIndex);
        // A period uid pairs the child's uid with the child's own period uid, so window 1 belongs
        // to child "c" and not "b".
        assertEquals(Pair.create("c", SinglePeriodTimeline.UID), period.uid);
        // Resolving that uid gives back index 1, because the empty child takes no index.
        assertEquals(1, timeline.getIndexOfPeriod(period.uid));
        assertEquals("c", timeline.getWindow(1, new MediaTimeline.Window(), 0).tag);
    }

    @Test
    public void channelMapSwapsStereoChannels() throws Exception {
        ChannelMappingProcessor processor = new ChannelMappingProcessor();
        // Map {1, 0} sends input channel 1 to output 0 and channel 0 to output 1, swapping left
        // and right.
        processor.channelMap = new int[] {1, 0};
        PcmProcessor.PcmFormat stereo = new PcmProcessor.PcmFormat(48000, 2, 2);
        // configure returns true when the map changes the audio.
        assertEquals(true, processor.configure(stereo));
        processor.flush();
        ByteBuffer input = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        // These are two stereo frames of 16-bit samples: (1,2) and (3,4) should come out as (2,1)
        // and (4,3).
        input.putShort((short) 1).putShort((short) 2).putShort((short) 3).putShort((short) 4).flip();
        processor.queueInput(input);
        ByteBuffer output = processor.getOutput();
        assertEquals(2, output.getShort(0));
        assertEquals(1, output.getShort(2));
        assertEquals(4, output.getShort(4));

        processor.channelMap = new int[] {0, 1};
        // An identity map leaves nothing to do, so configure answers false.
        assertFalse(processor.configure(stereo));
        try {
            // The map still names channel 1, which a mono input lacks, so configure must throw.
            processor.configure(new PcmProcessor.PcmFormat(48000, 1, 2));
        } catch (PcmProcessor.UnsupportedFormatException expected) {
            return;
        }
        throw new AssertionError("a map past the channel count must be refused");
    }

    static final class Queue extends BufferDecoderQueue {
        SubtitleInput last;
        /**
         * The input at time 5 refuses to decode; it checks that such an input yields no output.
         */
        public boolean canDecode() { return last.timeUs != 5; }
        public void decodeBuffer(SubtitleInput input) { last = input; }
        public SubtitleData getSourceFormat() { return new SubtitleData() { }; }
    }

    @Test
    public void subtitleInputsComeOutInTimeOrderOncePositionReachesThem() {
        Queue queue = new Queue();
        // Inputs are queued out of time order to check that outputs come out sorted.
        long[] times = {20, 5, 10};
        for (long t : times) {
            SubtitleInput input = (SubtitleInput) queue.dequeueInputBuffer();
            input.timeUs = t;
            queue.queueInputBuffer(input);
        }
        // No position has been set yet, so no output is due.
        assertNull(queue.dequeueOutputBuffer());
        queue.setPositionUs(15);
        // Time 5 decodes to nothing, so the first output is the one for time 10.
        SubtitleOutput first = queue.dequeueOutputBuffer();
        assertEquals(10, first.timeUs);
        // Outputs come from a pool: taking one leaves one free, and release puts it back.
        assertEquals(1, queue.availableOutputs.size());
        first.release();
        assertEquals(2, queue.availableOutputs.size());
        // Time 20 is past position 15, so its output is still held back.
        assertNull(queue.dequeueOutputBuffer());
    }

    @Test
    public void volumeBroadcastTellsDeviceListenersOnlyOfChanges() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        PlayerController controller = new PlayerController();
        final int[] calls = new int[1];
        controller.deviceListeners.add(new DeviceListener() {
            public void onDeviceVolumeChanged() { calls[0]++; }
        });
        VolumeObserver observer = new VolumeObserver(context, new android.os.Handler(android.os.Looper.getMainLooper()),
                new PlayerController.EventHandler(controller));
        // The volume is set one above the observer's last known value, so the first broadcast
        // reports a real change.
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, observer.lastVolume + 1, 0);
        context.sendBroadcast(new android.content.Intent("android.media.VOLUME_CHANGED_ACTION"));
        // Broadcasts are delivered on the main looper, which only runs when it is idled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // This second broadcast comes with an unchanged volume and must not notify the listener
        // again.
        context.sendBroadcast(new android.content.Intent("android.media.VOLUME_CHANGED_ACTION"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }

    @Test
    public void ssaFormatLineGivesFieldIndices() {
        SubtitleEventFormat format = SubtitleEventFormat.parse("Format: Layer, Start, End, Style, Text");
        assertEquals(1, format.startIndex);
        assertEquals(2, format.endIndex);
        assertEquals(3, format.styleIndex);
        assertEquals(4, format.textIndex);
        // fieldCount counts all five names, including Layer, which has no index of its own here.
        assertEquals(5, format.fieldCount);
        // A format line without End is refused with null.
        assertNull(SubtitleEventFormat.parse("Format: Layer, Start, Text"));
    }

    @Test
    public void trackLabelsJoinLanguageChannelsAndBitrate() {
        TrackLabelFormatter formatter = new TrackLabelFormatter(RuntimeEnvironment.getApplication().getResources());
        TrackFormat.Builder audio = new TrackFormat.Builder();
        audio.sampleMimeType = "audio/mp4a-latm";
        audio.language = "en";
        audio.channelCount = 6;
        audio.bitrate = 2_500_000;
        // Six channels are described as 5.1, and 2,500,000 bit/s is shown as 2.50 Mbps.
        assertEquals("English, 5.1 surround sound, 2.50 Mbps", formatter.describe(audio.build()));
        TrackFormat.Builder video = new TrackFormat.Builder();
        video.codecs = "avc1.64001f";
        video.width = 1280;
        video.height = 720;
        // roleFlags 2 yields the "Alternate" label ahead of the size.
        video.roleFlags = 2;
        assertEquals("Alternate, 1280 × 720", formatter.describe(video.build()));
        // A format with nothing set falls back to "Unknown".
        assertEquals("Unknown", formatter.describe(new TrackFormat.Builder().build()));
    }

    @Test
    public void sampleTablesAndSeekTablesFindTheirEntries() {
        int sync = android.media.MediaExtractor.SAMPLE_FLAG_SYNC;
        KeyframeIndex index = new KeyframeIndex(null, new long[] {0, 10, 20, 30}, new int[4], 0,
                new long[] {0, 100, 200, 300}, new int[] {sync, 0, sync, 0}, 400);
        // 150 lies between samples 1 and 2, so the previous sync sample is 0 and the next is 2.
        // After 250 there is no sync sample, so the answer is -1.
        assertEquals(0, index.findPreviousSyncIndex(150));
        assertEquals(2, index.findNextSyncIndex(150));
        assertEquals(-1, index.findNextSyncIndex(250));

        StreamInfo info = new StreamInfo(1000, 5000, new StreamInfo.IndexTable(new long[] {0, 2000, 4000}, new long[] {0, 700, 1500}));
        ProgressiveSeekMap map = new ProgressiveSeekMap(info, 42);
        // The table times scale by 1000: 2,500,000 falls between 2000 and 4000, giving 2,000,000
        // and 4,000,000.
        SeekableSource.SeekResult points = map.getSeekPoints(2_500_000L);
        assertEquals(2_000_000L, points.first.timeUs);
        // The offset is 700 plus the 42 given to the map, which makes 742.
        assertEquals(742L, points.first.position);
        assertEquals(4_000_000L, points.second.timeUs);
        SeekableSource.SeekResult exact = map.getSeekPoints(2_000_000L);
        // An exact hit returns the same point as both neighbours.
        assertSame(exact.first, exact.second);
    }
}
