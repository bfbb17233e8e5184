package app.player;

/**
 * Told when the user confirms a DialogHelper confirmation dialog.
 */
public interface ConfirmListener {
    /**
     * Takes no arguments, so an implementer must capture whatever it needs itself.
     */
    void onConfirm();
}
