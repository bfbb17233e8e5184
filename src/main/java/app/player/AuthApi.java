package app.player;

/** The auth REST API the credential flows call. */
public interface AuthApi {
    /**
     * The account for the request's ID token is reported to the listener.
     */
    void sendAccountRequest(AccountInfoRequest request, TokenListener listener);

    /**
     * The refreshed token is reported to the callback.
     */
    void sendTokenRequest(RefreshTokenRequest request, TokenRefreshCallback callback);

    void sendUpdateRequest(ProfileUpdate update, TokenListener listener);

    void send(IdTokenRequest request, TokenListener listener);
}
