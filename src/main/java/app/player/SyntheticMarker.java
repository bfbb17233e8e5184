package app.player;

/** Constructor tag only; never instantiated. */
public final class SyntheticMarker {
    /**
     * Private, so no instance can be made outside this class.
     */
    private SyntheticMarker() {
    }
}
