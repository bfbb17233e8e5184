/*
 * Turns a token reply into a Bearer TokenSession and submits it through CredentialClient. On
 * error, it maps the message to a Status and reports it to the PhoneVerificationCallback.
 */
package app.player;

import com.google.android.gms.common.api.Status;

public final class TokenCallback implements TokenListener {
    public final PhoneVerificationCallback callback;
    public final CredentialClient client;

    public TokenCallback(CredentialClient tokenService, PhoneVerificationCallback statusCallback) {
        this.client = tokenService;
        this.callback = statusCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be a TokenPayload, or the cast throws ClassCastException.
        TokenPayload tokenPayload = (TokenPayload) obj;
        // expiresIn is boxed as a Long, and the token type is fixed to "Bearer".
        TokenSession exchangeParam = new TokenSession(tokenPayload.accessToken, tokenPayload.refreshToken, Long.valueOf(tokenPayload.expiresIn), "Bearer");
        CredentialClient.submitCredential(this.client, exchangeParam, null, Boolean.TRUE, this.callback, this);
    }

    @Override
    public final void onError(String message) {
        // The error text is turned into a Status, and only that Status reaches the verification
        // callback.
        Status status = StatusMapper.fromErrorMessage(message);
        this.callback.onFailure(status);
    }
}
