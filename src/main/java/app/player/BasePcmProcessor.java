package app.player;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Base of PCM processors: formats take effect at flush; output goes through one buffer. */
public abstract class BasePcmProcessor implements PcmProcessor {
    /**
     * A shared zero-capacity direct buffer that stands for "no output".
     */
    private static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public PcmFormat inputFormat = PcmFormat.UNSET;
    public PcmFormat outputFormat = PcmFormat.UNSET;
    public PcmFormat pendingInputFormat = PcmFormat.UNSET;
    public PcmFormat pendingOutputFormat = PcmFormat.UNSET;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    @Override
    public final boolean configure(PcmFormat format) throws UnsupportedFormatException {
        pendingInputFormat = format;
        pendingOutputFormat = onConfigure(format);
        // False when onConfigure gives UNSET. Either way, the new formats only wait for flush.
        return pendingOutputFormat != PcmFormat.UNSET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        // Output is handed out once. A second call before new output gets the empty buffer.
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        // The formats from configure take effect only here.
        inputFormat = pendingInputFormat;
        outputFormat = pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        pendingInputFormat = PcmFormat.UNSET;
        pendingOutputFormat = PcmFormat.UNSET;
        inputFormat = PcmFormat.UNSET;
        outputFormat = PcmFormat.UNSET;
        onReset();
    }

    /** Makes the output buffer ready for size bytes and returns it. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        // Grows only when too small. Otherwise the same buffer is cleared and reused, so earlier
        // output must be consumed first.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    public abstract PcmFormat onConfigure(PcmFormat format) throws UnsupportedFormatException;

    public void onFlush() {
    }

    public void onReset() {
    }
}
