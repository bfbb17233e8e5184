package app.player;

/** Takes the account answer for a credential sign-in and hands it on to the listener. */
public final class CredentialRequestTask implements TokenListener {
    public final TokenListener listener;
    public final String rawUserInfo;
    public final String providerId;
    public final Boolean isNewUser;
    public final CredentialParser credential;
    public final PhoneVerificationCallback callback;
    public final TokenSession session;

    public CredentialRequestTask(TokenListener listener, String rawUserInfo, String providerId, Boolean isNewUser,
            CredentialParser credential, PhoneVerificationCallback callback, TokenSession session) {
        this.listener = listener;
        this.rawUserInfo = rawUserInfo;
        this.providerId = providerId;
        this.isNewUser = isNewUser;
        this.credential = credential;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
        // Success goes straight to the wrapped listener. The other fields are not read here.
        listener.onSuccess(result);
    }

    @Override
    public void onError(String message) {
        // Errors never reach the listener. The message is mapped to a status and handed to the
        // phone verification callback instead.
        callback.onStatus(StatusMapper.fromErrorMessage(message));
    }
}
