package app.player;

/** Options of an API client being built. */
public class ClientBuilder {
    /**
     * Defaults to false until set.
     */
    public boolean enabled;
}
