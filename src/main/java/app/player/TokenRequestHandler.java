package app.player;

/** Sends a refresh request's token to the service and hands the new tokens back to it. */
public final class TokenRequestHandler implements PairConsumer {
    public final RefreshTokenRequest owner;

    public TokenRequestHandler(RefreshTokenRequest owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object first, Object second) {
        // first must be a ProviderHolder and second an AuthResponse, or the casts throw
        // ClassCastException.
        ProviderHolder holder = (ProviderHolder) first;
        // Set before the request goes out, so the reply handled by onReply finds its callback.
        owner.callback = new SignInCallback<>(owner, (AuthResponse) second);
        owner.onReply(holder.service.refresh(owner.refreshToken.refreshToken));
    }
}
