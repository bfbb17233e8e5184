package app.player;

/**
 * Has no members; only the type parameter T varies between uses.
 */
public class Request<T> {
}
