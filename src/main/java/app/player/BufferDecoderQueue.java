/*
 * Decodes queued subtitle input buffers into output buffers in presentation order, using fixed
 * pools of ten input buffers and two output buffers. A caller takes an input with
 * dequeueInputBuffer, fills it, and hands that same buffer back to queueInputBuffer, which numbers
 * it and adds it to a priority queue. dequeueOutputBuffer then drains queued inputs whose time has
 * not passed positionUs. It passes each one to the subclass's decodeBuffer and, when canDecode
 * reports a result, fills a free output using getSourceFormat. flush resets the position and
 * sequence counter and returns every queued or pending input to the pool.
 */
package app.player;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferDecoderQueue implements BufferedDecoder {
    public final ArrayDeque<QueuedInputBuffer> availableInputs;
    public final ArrayDeque<SubtitleOutput> availableOutputs;
    /**
     * The one input handed out but not yet queued; while it is set, dequeueInputBuffer refuses to
     * hand out another.
     */
    public QueuedInputBuffer pendingInput;
    public long positionUs;
    public final PriorityQueue<QueuedInputBuffer> queuedInputs;
    /**
     * Grows with each queued input, so buffers with equal timeUs keep the order they were queued
     * in; flush restarts it at zero.
     */
    public long nextSequence;

    @Override
    public void queueInputBuffer(Object inputBuffer) {
        SubtitleInput input = (SubtitleInput) inputBuffer;
        // Only the buffer most recently returned by dequeueInputBuffer may be queued.
        Assertions.checkArgument(input == pendingInput);
        QueuedInputBuffer decoderInputBuffer = (QueuedInputBuffer) input;
        // Decode-only buffers never reach the queue and go straight back to the pool.
        if (decoderInputBuffer.isDecodeOnly()) {
            recycleBuffer(decoderInputBuffer);
        } else {
            decoderInputBuffer.sequenceNumber = nextSequence++;
            queuedInputs.add(decoderInputBuffer);
        }
        pendingInput = null;
    }

    @Override
    public Object dequeueInputBuffer() {
        Assertions.checkState(pendingInput == null);
        QueuedInputBuffer decoderInputBuffer = null;
        // With all ten inputs handed out or queued, null tells the caller to retry later.
        if (availableInputs.isEmpty()) {
            return null;
        }
        QueuedInputBuffer decoderInputBuffer2 = availableInputs.pollFirst();
        pendingInput = decoderInputBuffer2;
        decoderInputBuffer = decoderInputBuffer2;
        return decoderInputBuffer;
    }

    public abstract boolean canDecode();

    public abstract void decodeBuffer(SubtitleInput input);

    @Override
    public void flush() {
        nextSequence = 0;
        positionUs = 0;
        while (!queuedInputs.isEmpty()) {
            QueuedInputBuffer poll = queuedInputs.poll();
            int sdkVersion = ViewConstants.sdkVersion;
            recycleBuffer(poll);
        }
        if (pendingInput != null) {
            recycleBuffer(pendingInput);
            pendingInput = null;
        }
    }

    public abstract SubtitleData getSourceFormat();

    @Override
    public SubtitleOutput dequeueOutputBuffer() {
        SubtitleOutput outputBuffer = null;
        // Returns null before touching the queue when both outputs are in use, so no input is
        // consumed without somewhere to put its result.
        if (availableOutputs.isEmpty()) {
            return null;
        }
        while (!queuedInputs.isEmpty()) {
            QueuedInputBuffer queuedInput = queuedInputs.peek();
            int sdkVersion = ViewConstants.sdkVersion;
            // The head is the earliest buffer, so if it lies beyond positionUs every other buffer
            // does too; it stays queued for a later call.
            if (queuedInput.timeUs > positionUs) {
                return null;
            }
            QueuedInputBuffer next = queuedInputs.poll();
            if (next.isEndOfStream()) {
                outputBuffer = availableOutputs.pollFirst();
                // An end-of-stream input yields an output carrying only flag 4, with no content
                // set.
                outputBuffer.addFlag(4);
            } else {
                decodeBuffer(next);
                if (canDecode()) {
                    SubtitleData sourceFormat = getSourceFormat();
                    outputBuffer = availableOutputs.pollFirst();
                    outputBuffer.setContent(next.timeUs, sourceFormat, Long.MAX_VALUE);
                } else {
                    // An input that decoded to nothing is recycled, and the loop moves on to the
                    // next eligible input.
                    recycleBuffer(next);
                    continue;
                }
            }
            recycleBuffer(next);
            return outputBuffer;
        }
        return null;
    }

    public BufferDecoderQueue() {
        availableInputs = new ArrayDeque();
        for (int i = 0; i < 10; i++) {
            availableInputs.add(new QueuedInputBuffer());
        }
        availableOutputs = new ArrayDeque();
        for (int i2 = 0; i2 < 2; i2++) {
            // Each output returns itself through the listener it was built with, which holds this
            // decoder.
            availableOutputs.add(new PooledOutputBuffer(new ReleaseListener(this)));
        }
        queuedInputs = new PriorityQueue<QueuedInputBuffer>();
    }

    @Override
    public void release() {
    }

    /**
     * Clears the input and puts it back at the tail of the pool, so dequeueInputBuffer hands out
     * the least recently recycled buffer first.
     */
    public final void recycleBuffer(QueuedInputBuffer decoderInputBuffer) {
        decoderInputBuffer.clear();
        availableInputs.add(decoderInputBuffer);
    }

    public static final class QueuedInputBuffer extends SubtitleInput implements Comparable {
        public long sequenceNumber;

        public QueuedInputBuffer() {
        }

        @Override
        public int compareTo(Object other) {
            QueuedInputBuffer decoderInputBuffer2 = (QueuedInputBuffer) other;
            // End-of-stream inputs sort after all others, so they come out only once no other
            // input is queued.
            if (isEndOfStream() != decoderInputBuffer2.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }

            // Otherwise the earlier timeUs wins, then the lower sequence number; for example, two
            // inputs at 100 with sequence 3 and 5 give u = -2, so the one numbered 3 comes first.
            long u = this.timeUs - decoderInputBuffer2.timeUs;
            if (u == 0) {
                u = this.sequenceNumber - decoderInputBuffer2.sequenceNumber;
                if (u == 0) {
                    return 0;
                }
            }
            return u > 0 ? 1 : -1;
        }
    }

    @Override
    public void setPositionUs(long j) {
        positionUs = j;
    }

    public static final class PooledOutputBuffer extends SubtitleOutput {
        public DecoderOutput.OutputListener<PooledOutputBuffer> owner;

        public PooledOutputBuffer(DecoderOutput.OutputListener<PooledOutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public final void release() {
            // Hands this output back to its owner instead of freeing anything.
            this.owner.onOutput(this);
        }
    }
}
