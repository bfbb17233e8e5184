package app.player;

/** Takes the auth API's answer to a profile update and hands it on to the listener. */
public final class AccountUpdateTask implements TokenListener {
    public final CredentialClient client;
    public final ProfileUpdate update;
    public final ProfileResponse profile;
    public final PhoneVerificationCallback callback;
    public final TokenSession session;
    public final TokenListener listener;

    public AccountUpdateTask(CredentialClient client, ProfileUpdate update, ProfileResponse profile,
            PhoneVerificationCallback callback, TokenSession session, TokenListener listener) {
        this.client = client;
        this.update = update;
        this.profile = profile;
        this.callback = callback;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // A success goes to the listener unchanged.
        listener.onSuccess(result);
    }

    @Override
    public void onError(String message) {
        // Errors go to the callback as a status, not to the listener. The client, update, profile
        // and session are kept but unused here.
        callback.onStatus(StatusMapper.fromErrorMessage(message));
    }
}
