/*
 * Adapts a two-argument callback that first attaches an observer callback to the owning request,
 * then registers the request's subscription id and topic, with its options, on the holder's
 * service.
 */
package app.player;

import java.util.function.BiConsumer;

public final class SubscriptionAction implements BiConsumer {

  public final PhoneRequest owner;

  public SubscriptionAction(PhoneRequest owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object first, Object second) {
    // first must be a ProviderHolder and second an AuthResponse, or the casts throw.
    PhoneRequest request = this.owner;
    ProviderHolder holder = (ProviderHolder) first;
    AuthResponse observer = (AuthResponse) second;
    request.callback = new ObserverCallback<>(request, observer);
    holder.getService().register(new SubscriptionKey(request.subscription.getId(), request.topic), request.options);
  }
}
