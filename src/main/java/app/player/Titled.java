package app.player;

/**
 * Implemented by objects that expose a display title.
 */
public interface Titled {

  /** Human readable title of the underlying element. */
  String getTitle();
}
