package app.player;

/**
 * Cancellation of a running animation.
 */
public final class CancelSignal {
    /**
     * Never instantiated; it only groups OnCancelListener.
     */
    private CancelSignal() {
    }

    /** Told when the animation is cancelled. */
    public interface OnCancelListener {
        void onAnimationCancel();
    }
}
