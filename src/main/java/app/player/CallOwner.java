package app.player;

/** Owner of the call processor. */
public class CallOwner {
    public final CallProcessor processor;

    public CallOwner(CallProcessor processor) {
        // Final, so the processor is kept for the owner's whole lifetime.
        this.processor = processor;
    }
}
