package app.player;

/** A request to the auth service (transaction of FirebaseAuthServiceProxy.requestZone). */
public final class ZoneRequest extends ServiceRequest {
}
