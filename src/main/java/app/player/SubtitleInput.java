package app.player;

/** An input buffer of subtitle data and its time. */
public class SubtitleInput extends BufferBase {
    /**
     * clear() leaves timeUs at 0 and data null, so a reused buffer keeps nothing from its last
     * use.
     */
    public long timeUs;
    public byte[] data;

    @Override
    public void clear() {
        super.clear();
        timeUs = 0;
        data = null;
    }
}
