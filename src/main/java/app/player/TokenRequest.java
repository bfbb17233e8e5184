package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestToken). */
public final class TokenRequest extends ServiceRequest {
}
