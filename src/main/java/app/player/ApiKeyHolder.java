package app.player;

/** The project's API key that auth calls are made with. */
public final class ApiKeyHolder extends ClientBuilder {
    public final String key;

    public ApiKeyHolder(String key) {
        this.key = key;
    }
}
