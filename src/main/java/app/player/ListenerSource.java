package app.player;

/** A registration that listens to a query. */
public interface ListenerSource {
}
