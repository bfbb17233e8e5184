package app.player;

import java.util.Map;

/** An ID token with the claims read from it. */
public final class AuthResultToken {
    public final String token;
    /**
     * The caller's map itself is kept, so later changes to it show here.
     */
    public final Map<String, Object> claims;

    public AuthResultToken(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }
}
