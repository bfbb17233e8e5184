package app.player;

/** One stored set of config values, kept under a file name. */
public class ConfigStore {
    public final String fileName;
    /**
     * Null until something assigns it. getValue hands it back unchanged.
     */
    public Object value;

    public ConfigStore(String fileName) {
        this.fileName = fileName;
    }

    public Object getValue() {
        return value;
    }
}
