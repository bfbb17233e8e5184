package app.player;

/**
 * Runs the special effects (animations, transitions) of fragment operations.
 */
public class EffectsController {

    /** One fragment operation whose effects run. */
    public static class Operation {
    }
}
