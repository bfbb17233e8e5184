package app.player;

/**
 * On a session token, requests an ID token; on failure, turns the message into a status for the
 * callback.
 */
public final class PhoneSignInListener implements TokenListener {
    public final AuthServiceHolder holder;
    public final String value;
    public final StatusCallback statusCallback;

    @Override
    public final void onFailure(String str) {
        this.statusCallback.onStatus(DeviceIdHelper.toStatus(str));
    }

    @Override
    public final void handleResponse(Object obj) {
        TokenSession tokenSession = (TokenSession) obj;
        // Passes itself twice to the result callback, together with the session.
        this.holder.transport.send(new IdTokenRequest(tokenSession.sessionToken), new SignInResultCallback(this, this, tokenSession));
    }

    public PhoneSignInListener(AuthServiceHolder authServiceHolder, String str, StatusCallback statusCallback) {
        this.holder = authServiceHolder;
        this.value = str;
        this.statusCallback = statusCallback;
    }
}
