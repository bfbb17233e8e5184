package app.player;

/**
 * Holds a key as passed; a null key is not rejected.
 */
public class RequestTarget {
    public final String key;

    public RequestTarget(String key) {
        this.key = key;
    }
}
