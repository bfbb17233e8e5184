package app.player;

import com.google.android.gms.common.api.Status;

/**
 * Turns a received token payload into a Bearer token exchange, and sends error messages to the
 * callback as a Status.
 */
public final class TokenCallback implements TokenListener {
    public final StatusCallback callback;
    public final TokenService client;

    public TokenCallback(TokenService tokenService, StatusCallback statusCallback) {
        this.client = tokenService;
        this.callback = statusCallback;
    }

    @Override
    public final void onSuccess2(Object obj) {
        TokenPayload tokenPayload = (TokenPayload) obj;
        // expiresIn is boxed to Long, and the token type is always "Bearer".
        TokenExchangeParam exchangeParam = new TokenExchangeParam(tokenPayload.accessToken, tokenPayload.refreshToken, Long.valueOf(tokenPayload.expiresIn), "Bearer");
        TokenService.processToken(this.client, exchangeParam, null, Boolean.TRUE, this.callback, this);
    }

    @Override
    public final void onError(String message) {
        Status status = DeviceIdHelper.toStatus(message);
        this.callback.onFailure(status);
    }
}
