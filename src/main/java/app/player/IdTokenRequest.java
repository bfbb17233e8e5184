package app.player;

/** Exchanges a token for an ID token. */
public final class IdTokenRequest {
    public final String token;

    public IdTokenRequest(String token) {
        // The token passes through checkNotEmpty before it is stored.
        this.token = ParcelReader.checkNotEmpty(token);
    }
}
