package app.player;

/** A time_signal command: its splice time (90 kHz) and that time on the playback timeline. */
public final class TimePayload extends SchedulePayload {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimePayload(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    /**
     * Reads a splice_time(): with time_specified_flag set, the 33-bit PTS plus the adjustment
     * (modulo 2^33); otherwise unset.
     */
    public static long readTime(ByteReader data, long ptsAdjustment) {
        long firstByte = data.readUnsignedByte();
        // The top bit is time_specified_flag, and the six bits after it are skipped.
        if ((firstByte & 0x80) != 0) {
            // Bit 0 is PTS bit 32 and the next four bytes are the low 32 bits: 0x81 then
            // 0x00000010 gives 0x100000010.
            long ptsTime = (firstByte & 0x01) << 32 | data.readUnsignedInt();
            // Masked to 33 bits, so 0x1FFFFFFFF plus 2 wraps to 1.
            return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
        }
        // With no time given, this returns the unset value, which is one above Long.MIN_VALUE.
        return -9223372036854775807L;
    }
}
