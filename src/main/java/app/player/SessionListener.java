package app.player;

/** Marks a lite message or its builder. */
public interface SessionListener {
}
