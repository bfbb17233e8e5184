package app.player;

import java.nio.ByteBuffer;

/** A metadata input buffer: its data, its time and the offset of its sample times. */
public class TimeContext {
    public ByteBuffer data;
    /** The time of the buffer in microseconds. */
    public long receiveTsUs;
    /** The offset added to the buffer's sample times, in microseconds. */
    public long ptsUs;
    /**
     * A plain flag that isDecodeOnly only reads.
     */
    public boolean decodeOnly;

    public boolean isDecodeOnly() {
        return decodeOnly;
    }
}
