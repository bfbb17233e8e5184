package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestOpen). */
public final class OpenRequest extends ServiceRequest {
}
