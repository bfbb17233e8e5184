package app.player;

import auth.ApiRegistry;
import auth.AuthServiceClient;

/** The auth API's client key and the result holder its clients are built with. */
public final class StaticProviders {
    /**
     * A single key instance, made when the class loads and shared by every caller.
     */
    public static final ApiRegistry.ClientKey<AuthServiceClient> clientKey = new ApiRegistry.ClientKey<>();
    public static final ResultHolder resultHolder = new ResultHolder();

    private StaticProviders() {
    }
}
