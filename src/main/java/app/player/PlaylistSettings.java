package app.player;

/** The measurement settings: the stored flag overrides. */
public class PlaylistSettings {
    public final ConfigRepository overrides;

    /**
     * Keeps the given repository as it is; no copy is made.
     */
    public PlaylistSettings(ConfigRepository overrides) {
        this.overrides = overrides;
    }
}
