package app.player;

/** An email and password sign-in, for a tenant or none. */
public final class SignInRequest {
    public final String email;
    public final String password;
    public final String tenantId;

    /**
     * Stores all three strings as given, with no checks on them.
     */
    public SignInRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }
}
