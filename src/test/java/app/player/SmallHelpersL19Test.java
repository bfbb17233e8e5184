package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SmallHelpersL19Test {

    @Test
    public void comparatorsSortPositionsDownAndTimestampsUp() {
        PositionedItem low = new PositionedItem(1), high = new PositionedItem(7);
        List<Object> byPosition = Arrays.asList(low, high);
        byPosition.sort(PositionComparator.INSTANCE);
        assertEquals(Arrays.asList(high, low), byPosition);

        TimedRecord early = new TimedRecord(Long.MIN_VALUE), late = new TimedRecord(Long.MAX_VALUE);
        List<Object> byTime = Arrays.asList(late, early);
        byTime.sort(TimestampComparator.INSTANCE);
        assertEquals(Arrays.asList(early, late), byTime);
    }

    @Test
    public void intValueEqualsByValueOnly() {
        assertEquals(new IntValue(3), new IntValue(3));
        assertEquals(new IntValue(3).hashCode(), new IntValue(3).hashCode());
        assertNotEquals(new IntValue(3), IntValue.ZERO);
        assertNotEquals(new IntValue(3), 3);
    }

    @Test
    public void callableSupplierWrapsCheckedFailures() {
        assertEquals("ok", new CallableStringSupplier(() -> "ok", null).get());
        IOException cause = new IOException("down");
        try {
            new CallableStringSupplier(() -> { throw cause; }, null).get();
            fail();
        } catch (RuntimeException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void resultTaskLoadsWithFreshValueAndHidesNonFatalFailures() {
        RequestTarget target = new RequestTarget("k");
        DefaultValueSource source = refresh -> refresh ? "fresh" : "cached";
        assertEquals("k=fresh", new ResultTask((key, t, value) -> key + "=" + value, target, source).call());
        assertSame(EmptyResult.EMPTY, new ResultTask((key, t, value) -> {
            throw new LoadException("soft");
        }, target, source).call());
        FatalLoadException fatal = new FatalLoadException("hard");
        try {
            new ResultTask((key, t, value) -> { throw fatal; }, target, source).call();
            fail();
        } catch (FatalLoadException e) {
            assertSame(fatal, e);
        }
    }

    @Test
    public void stringSettingConvertsOnlyStrings() {
        Converter3<String> setting = new RequestContext(null).stringSetting("name", "none");
        assertEquals("abc", setting.convert("abc"));
        assertNull(setting.convert(5));
    }

    @Test
    public void executorRunnerRunsTaskOnExecutor() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Thread[] ran = new Thread[1];
        new ExecutorTaskRunner().execute(executor, () -> ran[0] = Thread.currentThread());
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), ran[0]);
    }

    @Test
    public void latchCallbackReleasesOnFailure() {
        LatchCallback callback = new LatchCallback(null);
        callback.onError(new Exception());
        assertEquals(0, callback.latch.getCount());
    }

    @Test
    public void delegatingActionHandsReceiverACopy() {
        Object[] values = {"a", "b"};
        PositionHolder2.Entry entry = new PositionHolder2.Entry(null, 0, values);
        Object[][] got = new Object[1][];
        new DelegatingAction(entry).applyTo(value -> got[0] = value);
        assertArrayEquals(values, got[0]);
        got[0][0] = "changed";
        assertEquals("a", values[0]);
    }

    @Test
    public void byteReaderFillsTheWholeChunkFromAStreamThatGivesOneByteAtATime() throws IOException {
        byte[] buffer = new byte[6];
        int[] offset = {1};
        java.io.InputStream slow = new java.io.ByteArrayInputStream(new byte[] {1, 2, 3, 4}) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }
        };
        new StreamByteReader(null, buffer, offset).readInto(slow, 4);
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 0}, buffer);
        assertEquals(5, offset[0]);
    }
}
