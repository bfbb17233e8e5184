package app.player;

/** The installation-id source remote config fetches with. */
public interface SettingsStore {
}
