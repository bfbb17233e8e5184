package app.player;

/** Connection callbacks of a service client. */
public interface ClientCallbacks {
}
