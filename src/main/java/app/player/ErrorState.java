package app.player;

/** The ID token (null when signed out) that token listeners are told of. */
public final class ErrorState {
    public final String token;

    /**
     * Null when signed out.
     */
    public ErrorState(String token) {
        this.token = token;
    }
}
