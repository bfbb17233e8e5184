/*
 * Checked parse exception; the issue code is accepted but never stored.
 */
package app.player;

public final class ParseException2 extends Exception {
    public ParseException2(int issue) {
        super();
    }

    public ParseException2(int issue, Exception cause) {
        super(cause);
    }
}
