package app.player;

/** Tokens the auth API hands back from an exchange. */
public final class TokenPayload {
    /**
     * All fields are final, so a new exchange gives a new payload.
     */
    public final String accessToken;
    public final String refreshToken;
    public final long expiresIn;

    public TokenPayload(String accessToken, String refreshToken, long expiresIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }
}
