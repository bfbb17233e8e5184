package app.player;

/** An event a view raises for its listeners. */
public interface DataEvent {
}
