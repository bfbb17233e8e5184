/*
 * Media exception that passes its message and optional cause straight to the superclass.
 */
package app.player;

public final class PlayerException2 extends MediaException {

    public PlayerException2(String message) {
        super(message);
    }

    public PlayerException2(String message, Throwable cause) {
        super(message, cause);
    }

}
