package app.player;

/**
 * Empty type that carries no state.
 */
public class Marker {}
