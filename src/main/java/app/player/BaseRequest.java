package app.player;

public class BaseRequest {
    /**
     * Set once per request and never changed afterwards.
     */
    public final int type;

    public BaseRequest(int type) {
        this.type = type;
    }
}
