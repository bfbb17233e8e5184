package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestStatus). */
public final class StatusRequest extends ServiceRequest {
}
