package app.player;

/** The refresh token a RefreshTokenRequest sends. */
public final class RefreshTokenBody {
    /**
     * Set at construction and never replaced.
     */
    public final String refreshToken;

    public RefreshTokenBody(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
