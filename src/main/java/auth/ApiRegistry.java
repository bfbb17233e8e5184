package auth;

/** Keys that name an API client kind. */
public final class ApiRegistry {
    private ApiRegistry() {
    }

    /**
     * Carries no data; a key's identity names the client kind.
     */
    public static final class ClientKey<C> {
    }
}
