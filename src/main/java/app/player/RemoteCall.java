package app.player;

/** Sends an operation's own request to the service and hands the reply back to it. */
public final class RemoteCall implements PairConsumer {
    public final AuthOperation owner;

    public RemoteCall(AuthOperation owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object first, Object second) {
        // first must be a ProviderHolder and second an AuthResponse; anything else throws
        // ClassCastException.
        ProviderHolder holder = (ProviderHolder) first;
        owner.callback = new SignInCallback<>(owner, (AuthResponse) second);
        owner.onReply(owner.send(holder.service));
    }
}
