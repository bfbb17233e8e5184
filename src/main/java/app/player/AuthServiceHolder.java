package app.player;

/** Holds the auth API that phone sign-in sends its requests through. */
public final class AuthServiceHolder {
    /**
     * Fixed at construction; the holder never replaces it.
     */
    public final AuthApi transport;

    public AuthServiceHolder(AuthApi transport) {
        this.transport = transport;
    }
}
