package app.player;

public final class ChainedConsumer implements PairConsumer {
  public final CustomTokenRequest state;

  public ChainedConsumer(CustomTokenRequest state) {
    this.state = state;
  }

  /**
   * obj must be a ProviderHolder and obj2 an AuthResponse, or the casts throw ClassCastException.
   */
  @Override
  public final void accept(Object obj, Object obj2) {
    CustomTokenRequest customTokenRequest = this.state;
    ProviderHolder providerHolder = (ProviderHolder) obj;
    AuthResponse observer = (AuthResponse) obj2;
    // The callback is set before registering, so it is already in place once the provider
    // answers.
    customTokenRequest.callback = new SignInCallback<>(customTokenRequest, observer);
    providerHolder.provider().register(customTokenRequest.key, customTokenRequest);
  }
}
