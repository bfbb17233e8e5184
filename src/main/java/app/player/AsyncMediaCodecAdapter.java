/*
 * Runs a MediaCodec in callback mode. The codec's callbacks arrive on the supplied HandlerThread
 * and record available input indices, output buffers, format changes and errors in bufferManager,
 * while the caller's thread dequeues from it; both sides hold lock for every access. Input goes
 * through delegate, which either posts the work to its own thread or queues it synchronously.
 * Calls must run in the order constructor, configure, start, then flush or shutdown, and state
 * records these steps as 0, 1, 2 and 3.
 */
package app.player;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

public final class AsyncMediaCodecAdapter extends MediaCodec.Callback implements CodecAdapter {
    public final BufferEnqueuer delegate;
    public Handler handler;
    /**
     * Raised by flush and shutdown; while it is above zero, both dequeue methods return -1 without
     * checking for errors.
     */
    public long flushCount;
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final MediaCodecOutputQueue bufferManager = new MediaCodecOutputQueue();
    /**
     * Checked before bufferManager's codec error in maybeThrowError and cleared when it is thrown.
     */
    public IllegalStateException pendingError;
    public int state;
    public final Object lock = new Object();

    public static String buildThreadName(int trackType) {
        StringBuilder sb = new StringBuilder("ExoPlayer:MediaCodecAsyncAdapter:");
        switch (trackType) {
            case 2:
                sb.append("Video");
                break;
            case 1:
                sb.append("Audio");
                break;
            default:
                sb.append("Unknown(").append(trackType).append(")");
                break;
        }
        return sb.toString();
    }

    @Override
    public void configure(MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto, int i) {
        // The callback and its handler are set before configure, because MediaCodec requires the
        // callback to be in place before configuring for asynchronous mode.
        thread.start();
        handler = new Handler(thread.getLooper());
        codec.setCallback(this, handler);
        codec.configure(mediaFormat, surface, mediaCrypto, i);
        state = 1;
    }

    @Override
    public void start() {
        // The enqueuer starts first so it is ready before the codec can hand out any input index.
        delegate.start();
        codec.start();
        state = 2;
    }

    @Override
    public int dequeueInputBufferIndex() {
        synchronized (lock) {
            if (flushCount > 0) {
                // -1 means no index is available, the same value returned for an empty queue.
                return -1;
            }
            // Pending errors surface here, so a codec failure is thrown on the caller's next
            // dequeue.
            maybeThrowError();
            IntRingBuffer availableInputBuffers = bufferManager.availableInputBuffers;
            int index = -1;
            if (availableInputBuffers.size != 0) {
                index = availableInputBuffers.remove();
            }
            return index;
        }
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            if (flushCount > 0) {
                return -1;
            }
            maybeThrowError();
            return bufferManager.dequeueOutputBuffer(bufferInfo);
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        synchronized (lock) {
            MediaFormat mediaFormat = bufferManager.outputFormat;
            // A null format means onOutputFormatChanged has not run yet, so the call is out of
            // order.
            if (mediaFormat == null) {
                throw new IllegalStateException();
            }
            return mediaFormat;
        }
    }

    @Override
    public MediaCodec getMediaCodec() {
        return this.codec;
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        delegate.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoInfoWrapper encryptionInfo, long presentationTimeUs, int flags) {
        delegate.queueSecureInputBuffer(index, offset, encryptionInfo, presentationTimeUs, flags);
    }

    @Override
    public void flush() {
        synchronized (lock) {
            // The enqueuer drops its queued input and waits for its thread before codec.flush, so
            // no stale buffer reaches the flushed codec.
            delegate.flush();
            codec.flush();
            flushCount++;
            Handler handler = this.handler;
            int sdkInt = ViewConstants.SDK_INT;
            // FlushTask runs on the callback thread, after any callbacks already posted there.
            handler.post(new FlushTask(this));
        }
    }

    @Override
    public void shutdown() {
        synchronized (lock) {
            // Only a started adapter has a started enqueuer to shut down.
            if (state == 2) {
                delegate.shutdown();
            }
            if (state == 1 || state == 2) {
                thread.quit();
                bufferManager.clear();
                // Raised so both dequeue methods return -1 after shutdown.
                flushCount++;
            }
            // Also set from state 0 or 3, so repeated calls skip the teardown.
            state = 3;
        }
    }

    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
        synchronized (lock) {
            bufferManager.availableInputBuffers.add(i);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            bufferManager.onOutputBufferAvailable(mediaCodec, i, bufferInfo);
        }
    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException codecException) {
        synchronized (lock) {
            // Stored rather than thrown; maybeThrowError rethrows it on the caller's next dequeue.
            // A newer error replaces one that has not yet been read.
            bufferManager.codecException = codecException;
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        synchronized (lock) {
            bufferManager.onOutputFormatChanged(mediaCodec, mediaFormat);
        }
    }

    /**
     * If pendingError is set, it is thrown first and the codec error stays stored for the next
     * call. CodecException is an IllegalStateException, so both sources throw the same type.
     */
    public final void maybeThrowError() {
        IllegalStateException illegalStateException = this.pendingError;
        if (illegalStateException != null) {
            this.pendingError = null;
            throw illegalStateException;
        }
        IllegalStateException illegalStateException2 = bufferManager.codecException;
        bufferManager.codecException = null;
        if (illegalStateException2 != null) {
            throw illegalStateException2;
        }
    }

    public AsyncMediaCodecAdapter(MediaCodec mediaCodec, boolean enqueueOnSeparateThread, int trackType, HandlerThread thread) {
        this.codec = mediaCodec;
        this.thread = thread;
        BufferEnqueuer enqueuer;
        // true puts input queueing on a dedicated thread through AsyncBufferEnqueuer; false uses
        // SynchronousBufferEnqueuer.
        if (enqueueOnSeparateThread) {
            enqueuer = new AsyncBufferEnqueuer(mediaCodec, trackType);
        } else {
            enqueuer = new SynchronousBufferEnqueuer(mediaCodec);
        }

        this.delegate = enqueuer;
        state = 0;
    }
}
