package app.player;

/** A private command: its identifier, raw bytes and the section's PTS adjustment. */
public final class RawPayload extends SchedulePayload {
    public final long identifier;
    /**
     * The array is stored as passed, so a later change by the caller shows here.
     */
    public final byte[] commandBytes;
    public final long ptsAdjustment;

    public RawPayload(long identifier, byte[] commandBytes, long ptsAdjustment) {
        this.identifier = identifier;
        this.commandBytes = commandBytes;
        this.ptsAdjustment = ptsAdjustment;
    }
}
