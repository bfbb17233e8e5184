package app.player;

/** An output buffer holding the subtitle decoded for a time. */
public abstract class SubtitleOutput extends DecoderOutput {
    public SubtitleData subtitle;
    public long subsampleOffsetUs;

    public void setContent(long timeUs, SubtitleData subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means no separate offset, so the buffer's own time is used: timeUs 5000
        // gives an offset of 5000.
        this.subsampleOffsetUs = subsampleOffsetUs == Long.MAX_VALUE ? timeUs : subsampleOffsetUs;
    }

    @Override
    public void clear() {
        super.clear();
        subtitle = null;
    }
}
