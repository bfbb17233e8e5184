package app.player;

/** A measurement flag set. */
public interface Resource {
}
