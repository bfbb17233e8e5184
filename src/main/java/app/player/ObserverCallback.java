package app.player;

/** Completes a PhoneRequest's task with what the service answers. */
public final class ObserverCallback<T> {
    /**
     * Both fixed at construction.
     */
    public final PhoneRequest request;
    public final AuthResponse<T> response;

    public ObserverCallback(PhoneRequest request, AuthResponse<T> response) {
        this.request = request;
        this.response = response;
    }
}
