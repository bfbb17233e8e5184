package app.player;

/** What ProviderInitializer gives back: the API client it built. */
public final class ClientHandle {
    /**
     * Set once when the handle is made and never replaced.
     */
    public final ClientImpl client;

    public ClientHandle(ClientImpl client) {
        this.client = client;
    }
}
