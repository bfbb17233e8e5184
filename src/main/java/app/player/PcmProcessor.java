package app.player;

import java.nio.ByteBuffer;

/** Processes PCM audio, from an input format to an output format. */
public interface PcmProcessor {
    /** Returns whether the processor is active for this input. */
    boolean configure(PcmFormat inputFormat) throws UnsupportedFormatException;

    void queueInput(ByteBuffer inputBuffer);

    ByteBuffer getOutput();

    void flush();

    void reset();

    /** Sample rate, channel count and encoding (2: 16-bit PCM). */
    final class PcmFormat {
        /**
         * All -1: no format set yet.
         */
        public static final PcmFormat UNSET = new PcmFormat(-1, -1, -1);

        public final int sampleRate;
        public final int channelCount;
        public final int encoding;
        public final int bytesPerFrame;

        public PcmFormat(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
            // Only encoding 2 gets a frame size, 2 bytes per channel. E.g. stereo gives 4; other
            // encodings get -1.
            this.bytesPerFrame = encoding == 2 ? channelCount * 2 : -1;
        }
    }

    /** Thrown when a processor can not take a format. */
    final class UnsupportedFormatException extends Exception {
        public UnsupportedFormatException(PcmFormat format) {
            super("Unhandled format: " + format.sampleRate + " Hz, " + format.channelCount
                    + " channels, encoding " + format.encoding);
        }
    }
}
