package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestBlock). */
public final class BlockRequest extends ServiceRequest {
}
