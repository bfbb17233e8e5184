package app.player;

/** Holder of a client's lifecycle callbacks. */
public final class CallbackHost {
    /**
     * Never instantiated; it only groups the Callbacks interface.
     */
    private CallbackHost() {
    }

    public interface Callbacks {
    }
}
