/*
 * Exception type derived from DrmException that carries only a message.
 */
package app.player;

public class DrmStubException extends DrmException {

    public DrmStubException(String message) {
        super(message);
    }
}
