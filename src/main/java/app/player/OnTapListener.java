package app.player;

/** Told of a tap on a measured view. */
public interface OnTapListener {
}
