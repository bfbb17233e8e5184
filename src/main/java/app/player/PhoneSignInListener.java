/*
 * Bridges a token fetch to a phone sign-in: an error message is mapped to a status for the
 * callback, and success sends an IdTokenRequest carrying the session's access token through the
 * holder's transport.
 */
package app.player;

public final class PhoneSignInListener implements TokenListener {
    public final AuthServiceHolder holder;
    public final String value;
    public final PhoneVerificationCallback statusCallback;

    @Override
    public final void onError(String str) {
        this.statusCallback.onStatus(StatusMapper.fromErrorMessage(str));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success object must be a TokenSession; anything else throws ClassCastException.
        TokenSession tokenSession = (TokenSession) obj;
        this.holder.transport.send(new IdTokenRequest(tokenSession.accessToken), new SignInResultCallback(this, this, tokenSession));
    }

    public PhoneSignInListener(AuthServiceHolder authServiceHolder, String str, PhoneVerificationCallback statusCallback) {
        this.holder = authServiceHolder;
        this.value = str;
        this.statusCallback = statusCallback;
    }
}
