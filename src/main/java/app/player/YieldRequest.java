package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestYield). */
public final class YieldRequest extends ServiceRequest {
}
