/*
 * Moves MediaCodec input-queueing calls off the caller's thread. queueInputBuffer and
 * queueSecureInputBuffer copy their arguments into pooled PendingBuffer objects and post them to a
 * dedicated HandlerThread, where myHandleMessage hands them to the codec and returns each object
 * to the pool. Failures on that thread are stored in pendingError and rethrown on the caller's
 * next queue, flush or shutdown call. start must run before any queue call, because the handler is
 * only created there. flush discards queued messages, posts a marker that opens the shared
 * BlockingCondition, and makes the caller wait on it.
 */
package app.player;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class AsyncBufferEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;
    /**
     * Holds the latest exception thrown by the codec on the handler thread. It is set there, then
     * cleared and rethrown by maybeThrowPendingError on the caller's thread. A later failure
     * overwrites an earlier one that was not yet reported.
     */
    public final AtomicReference<RuntimeException> pendingError;
    public final boolean needsLock;
    /**
     * Closed before each flush marker is posted and opened by the handler thread when it handles
     * that marker.
     */
    public final BlockingCondition condition;
    /**
     * Static, so recycled PendingBuffer objects are shared by every enqueuer; all access
     * synchronizes on the deque itself.
     */
    public static final ArrayDeque<PendingBuffer> pool = new ArrayDeque<>();
    /**
     * Static, so when needsLock is set, secure queueing is serialized across all instances, not
     * just within one codec.
     */
    public static final Object cryptoLock = new Object();

    public Handler handler;
    /**
     * Guards flush and shutdown so they only touch the thread and handler once they exist;
     * shutdown resets it.
     */
    public boolean started;

    public AsyncBufferEnqueuer(MediaCodec codec, int trackType) {
        StringBuilder builder = new StringBuilder("ExoPlayer:MediaCodecBufferEnqueuer:");
        // Thread name suffix from the track type: 2 gives Video, 1 gives Audio, and any other
        // value, for example 5, gives Unknown(5).
        switch (trackType) {
            case 2:
                builder.append("Video");
                break;
            case 1:
                builder.append("Audio");
                break;
            default:
                builder.append("Unknown(").append(trackType).append(")");
                break;
        }
        this.codec = codec;
        // The thread is only created here; start launches it.
        this.thread = new HandlerThread(builder.toString());
        this.condition = new BlockingCondition();
        pendingError = new AtomicReference<>();

        // Devices of these manufacturers get their secure input queued under a shared lock.
        String deviceName = ViewConstants.getProperty(ViewConstants.PROPERTY_NAME);
        this.needsLock = deviceName.contains("samsung") || deviceName.contains("motorola");
    }

    @Override
    public void start() {
        // A second call while already started does nothing, so the thread is launched and the
        // handler built once.
        if (!started) {
            thread.start();
            // Messages are handled on the new thread's looper, so the codec calls happen there and
            // not on the caller's thread.
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    AsyncBufferEnqueuer.this.myHandleMessage(msg);
                }
            };
            started = true;
        }
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        // Reports any failure from an earlier queued call before accepting new work.
        maybeThrowPendingError();
        PendingBuffer pendingBuffer = obtainPendingInput();
        pendingBuffer.index = index;
        pendingBuffer.presentationTimeUs = presentationTimeUs;
        pendingBuffer.size = size;
        pendingBuffer.offset = offset;
        pendingBuffer.flags = flags;
        Handler handler = this.handler;
        int sdkInt = ViewConstants.SDK_INT;
        // what 0 marks a plain buffer; the PendingBuffer travels in msg.obj and goes back to the
        // pool after handling.
        handler.obtainMessage(0, pendingBuffer).sendToTarget();
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfoWrapper encryptionInfo, long presentationTimeUs, int flags) {
        maybeThrowPendingError();
        PendingBuffer pendingBuffer = obtainPendingInput();
        pendingBuffer.index = index;
        pendingBuffer.presentationTimeUs = presentationTimeUs;
        // The secure codec call takes no size argument, so this field plays no part for what 1.
        pendingBuffer.size = 0;
        pendingBuffer.offset = offset;
        pendingBuffer.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = pendingBuffer.cryptoInfo;
        cryptoInfo.numSubSamples = encryptionInfo.numSubSamples;
        // Copies the subsample arrays into the pooled CryptoInfo, reusing its existing arrays when
        // they are long enough.
        cryptoInfo.numBytesOfClearData = reuseIntArray(encryptionInfo.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
        cryptoInfo.numBytesOfEncryptedData = reuseIntArray(encryptionInfo.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
        byte[] reusedKey = reuseByteArray(encryptionInfo.key, cryptoInfo.key);
        // Throws NullPointerException when both the incoming key and the pooled key are null,
        // since reuseByteArray then returns null.
        Objects.requireNonNull(reusedKey);
        cryptoInfo.key = reusedKey;
        byte[] reusedIv = reuseByteArray(encryptionInfo.iv, cryptoInfo.iv);
        Objects.requireNonNull(reusedIv);
        cryptoInfo.iv = reusedIv;
        cryptoInfo.mode = encryptionInfo.mode;
        // The encryption pattern is only set on API 24 and above.
        if (ViewConstants.SDK_INT >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(encryptionInfo.encryptedBlocks, encryptionInfo.clearBlocks));
        }
        // what 1 marks a secure buffer.
        this.handler.obtainMessage(1, pendingBuffer).sendToTarget();
    }

    @Override
    public void flush() {
        if (started) {
            try {
                waitUntilHandled();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before wrapping the checked exception in an
                // unchecked one, so callers still see the interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void shutdown() {
        if (started) {
            // Waits for the handler thread to reach the flush marker before quitting it.
            flush();
            thread.quit();
        }
        // Cleared even when never started, so a second shutdown does nothing.
        started = false;
    }

    // Drops queued messages, then blocks until the handler thread has reached the flush marker.
    public final void waitUntilHandled() throws InterruptedException {
        Handler handler = this.handler;
        int sdkInt = ViewConstants.SDK_INT;
        // Removing every message first means queued buffers not yet handled are discarded rather
        // than sent to the codec.
        handler.removeCallbacksAndMessages(null);
        // Closed before the marker is posted, so the marker's open cannot be undone by a later
        // close.
        this.condition.close();
        handler.obtainMessage(2).sendToTarget();
        BlockingCondition condition = this.condition;
        synchronized (condition) {
            // The loop rechecks isOpen after each wake, so a wake that comes before the marker is
            // handled goes back to waiting.
            while (!condition.isOpen) {
                condition.wait();
            }
        }
        // Rethrows an error from a buffer that was handled before the marker.
        maybeThrowPendingError();
    }

    public final void maybeThrowPendingError() {
        // getAndSet reads and clears in one atomic step, so each stored exception is thrown once.
        RuntimeException andSet = pendingError.getAndSet(null);
        if (andSet != null) {
            throw andSet;
        }
    }

    /**
     * Runs on the handler thread. Codec errors are caught and stored instead of thrown, because an
     * exception here would propagate out of the looper.
     */
    private void myHandleMessage(Message msg) {
        PendingBuffer buff = null;
        switch (msg.what) {
            case 0:
                buff = (PendingBuffer) msg.obj;
                int index = buff.index;
                int offset = buff.offset;
                int size = buff.size;
                long presentationTimeUs = buff.presentationTimeUs;
                int flags = buff.flags;
                try {
                    codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                    break;
                } catch (RuntimeException e) {
                    pendingError.set(e);
                    break;
                }
            case 1:
                buff = (PendingBuffer) msg.obj;
                int secureIndex = buff.index;
                int secureOffset = buff.offset;
                MediaCodec.CryptoInfo cryptoInfo = buff.cryptoInfo;
                long securePresentationTimeUs = buff.presentationTimeUs;
                int secureFlags = buff.flags;
                try {
                    // The same secure call runs either inside the static cryptoLock or without it,
                    // depending on needsLock.
                    if (needsLock) {
                        synchronized (cryptoLock) {
                            codec.queueSecureInputBuffer(secureIndex, secureOffset, cryptoInfo, securePresentationTimeUs, secureFlags);
                        }
                    }else
                    {
                        codec.queueSecureInputBuffer(secureIndex, secureOffset, cryptoInfo, securePresentationTimeUs, secureFlags);
                    }
                    break;

                } catch (RuntimeException e) {
                    pendingError.set(e);
                    break;
                }
            case 2:
                // Flush marker: opens the condition that waitUntilHandled waits on.
                condition.open();
                break;
            default:
                // An unknown message code is turned into an error for the caller.
                pendingError.set(new IllegalStateException(String.valueOf(msg.what)));
                break;
        }
        // Only messages 0 and 1 carry a buffer, and it goes back to the pool whether the codec
        // call succeeded or failed.
        if (buff != null) {
            addPendingInput(buff);
        }
    }

    private static void addPendingInput(PendingBuffer pendingInput) {
        synchronized (pool) {
            pool.add(pendingInput);
        }
    }

    /**
     * Reuses a pooled object when one exists, otherwise allocates a new one; fields keep their
     * values from the last use until overwritten.
     */
    public static PendingBuffer obtainPendingInput() {
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new PendingBuffer();
            }
            return pool.removeFirst();
        }
    }

    /**
     * Copies reuseIn into reuseOut when reuseOut is long enough, otherwise returns a new copy of
     * exactly reuseIn's length. A null reuseIn returns reuseOut unchanged, possibly null. Example:
     * 16 bytes against an 8-byte array give a new 16-byte array; against a 32-byte array, the
     * first 16 bytes are overwritten and the same 32-byte array is returned.
     */
    public static byte[] reuseByteArray(byte[] reuseIn, byte[] reuseOut) {
        if (reuseIn == null) {
            return reuseOut;
        }
        if (reuseOut == null || reuseOut.length < reuseIn.length) {
            return Arrays.copyOf(reuseIn, reuseIn.length);
        }
        System.arraycopy(reuseIn, 0, reuseOut, 0, reuseIn.length);
        return reuseOut;
    }

    /**
     * Same rule as reuseByteArray for int arrays. A longer reused array keeps stale trailing
     * values, so numSubSamples decides how many entries count.
     */
    public static int[] reuseIntArray(int[] reuseIn, int[] reuseOut) {
        if (reuseIn == null) {
            return reuseOut;
        }
        if (reuseOut == null || reuseOut.length < reuseIn.length) {
            return Arrays.copyOf(reuseIn, reuseIn.length);
        }
        System.arraycopy(reuseIn, 0, reuseOut, 0, reuseIn.length);
        return reuseOut;
    }

    /**
     * Holds the arguments of one queue call and is recycled through pool. cryptoInfo is allocated
     * once per object and refilled on each secure use.
     */
    public static class PendingBuffer {
        public int index;
        public int offset;
        public int size;
        public long presentationTimeUs;
        public int flags;
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
