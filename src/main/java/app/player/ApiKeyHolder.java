package app.player;

/** The options of a keyed API: the key its client sends. */
public class ApiKeyHolder extends ClientBuilder {
    /**
     * Sent by this API's client; set once.
     */
    public final String key;

    public ApiKeyHolder(String key) {
        this.key = key;
    }
}
