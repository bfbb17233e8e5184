package app.player;

/**
 * Owner of an animation whose updates redraw a view.
 */
public interface UpdateTarget {
}
