package app.player;

/** Why a request to the messaging service failed, with its error code. */
public class RequestError extends Exception {
    /**
     * The service's numeric code; the message is kept by Exception.
     */
    public final int errorCode;

    public RequestError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
