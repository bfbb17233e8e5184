package app.player;

/** Fetches config for one namespace into its store. */
public class ConfigListener {
    /**
     * Keeps one namespace's fetched store and metadata preferences together.
     */
    public final String namespace;
    public final ConfigStore fetched;
    public final ConfigPrefs prefs;

    public ConfigListener(String namespace, ConfigStore fetched, ConfigPrefs prefs) {
        this.namespace = namespace;
        this.fetched = fetched;
        this.prefs = prefs;
    }
}
