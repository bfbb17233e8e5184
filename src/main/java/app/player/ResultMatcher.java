/*
 * Generic test deciding whether a result matches, given a callback of an empty marker type.
 */
package app.player;

public interface ResultMatcher<R> {
    boolean matches(R result, MatchCallback callback);

    interface MatchCallback {
    }
}
