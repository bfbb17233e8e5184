/*
 * Wraps a Throwable by passing it to the ChainedException constructor.
 */
package app.player;

public class WrappedException extends ChainedException {
    public WrappedException(Throwable th) {
        super(th);
    }
}
