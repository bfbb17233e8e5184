package app.player;

/** Stores a callback for the AuthResponse and sends the sign-in request through the ProviderHolder. */
public final class ReportBinder implements PairConsumer {

  public final EmailSignInRequest owner;

  public ReportBinder(EmailSignInRequest owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object first, Object second) {
    ProviderHolder provider = (ProviderHolder) first;
    AuthResponse outcome = (AuthResponse) second;
    // The callback is stored before signIn so it exists by the time the response listener can be
    // invoked.
    owner.callback = new SignInCallback<>(owner, outcome);
    provider
        .getAuthService()
        .signIn(
            new SignInRequest(owner.credential.email, owner.credential.password, owner.tenantId),
            owner.responseListener);
  }
}
