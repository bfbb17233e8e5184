package app.player;

/** Told when a service client fails to connect. */
public interface ClientListener {
}
