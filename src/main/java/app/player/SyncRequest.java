package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestSync). */
public final class SyncRequest extends ServiceRequest {
}
