package app.player;

/** A request to reset the measurement data on the service. */
public class ResetDataRequest {
}
