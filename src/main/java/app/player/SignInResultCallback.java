package app.player;

/** Waits for the ID token of a phone sign-in; failures go to the error listener. */
public final class SignInResultCallback implements TokenListener {
    public final PhoneSignInListener owner;
    public final TokenListener errors;
    public final TokenSession session;

    public SignInResultCallback(PhoneSignInListener owner, TokenListener errors, TokenSession session) {
        this.owner = owner;
        this.errors = errors;
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
        // The ID token answer completes this step; nothing more is sent from here.
    }

    @Override
    public void onError(String message) {
        // Passes the message through unchanged; neither callback here uses owner or session.
        errors.onError(message);
    }
}
