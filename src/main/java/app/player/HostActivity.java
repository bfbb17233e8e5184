package app.player;

/**
 * A screen that a dialog's click listeners act on.
 */
public interface HostActivity {
}
