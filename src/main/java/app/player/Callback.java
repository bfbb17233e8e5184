package app.player;

/**
 * Has no methods; T only marks the type for implementers.
 */
public interface Callback<T> {
}
