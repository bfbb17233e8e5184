package app.player;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayDeque;

/**
 * What a codec's callbacks report: free input buffers, and output buffers and format changes in
 * the order they came.
 */
public final class MediaCodecOutputQueue {
    public final IntRingBuffer availableInputBuffers = new IntRingBuffer();
    public final IntRingBuffer availableOutputBuffers = new IntRingBuffer();
    public final ArrayDeque<MediaCodec.BufferInfo> bufferInfos = new ArrayDeque<>();
    public final ArrayDeque<MediaFormat> formats = new ArrayDeque<>();
    public MediaFormat outputFormat;
    public IllegalStateException codecException;

    /**
     * The next output buffer index (its info copied into bufferInfo), -2 when the output format
     * changed before it (then outputFormat is the new one), or -1 if there is nothing.
     */
    public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        // An empty queue returns -1, the same value as MediaCodec.INFO_TRY_AGAIN_LATER; -2 matches
        // INFO_OUTPUT_FORMAT_CHANGED.
        if (availableOutputBuffers.size == 0) {
            return -1;
        }
        int index = availableOutputBuffers.remove();
        // Indices and -2 markers share one queue, so a format change stays ordered among buffers.
        // Each index of 0 or more has one info, and each -2 has one format.
        if (index >= 0) {
            MediaCodec.BufferInfo info = bufferInfos.remove();
            bufferInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags);
        } else if (index == -2) {
            outputFormat = formats.remove();
        }
        return index;
    }

    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        availableOutputBuffers.add(index);
        bufferInfos.add(info);
    }

    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        // A -2 marker keeps the format change in line with the buffers around it.
        availableOutputBuffers.add(-2);
        formats.add(format);
    }

    public void clear() {
        availableInputBuffers.clear();
        availableOutputBuffers.clear();
        bufferInfos.clear();
        formats.clear();
        // outputFormat is not reset, so the last format seen survives a clear.
        codecException = null;
    }
}
