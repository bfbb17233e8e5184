package app.player;

/**
 * Whether crash reports are uploaded at all.
 */
public class UploadSettings {
    public final boolean enabled;

    public UploadSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
