package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestExchange). */
public final class ExchangeRequest extends ServiceRequest {
}
