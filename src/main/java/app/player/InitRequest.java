package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestInit). */
public final class InitRequest extends ServiceRequest {
}
