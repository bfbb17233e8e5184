package app.player;

/**
 * What a dialog's cancel button tells its owner.
 */
public interface DialogListener {
    /**
     * Empty by default, so an owner that ignores cancel need not override it.
     */
    default void onFailed() {
    }
}
