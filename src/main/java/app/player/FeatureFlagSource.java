package app.player;

/** A flag set read through enabled(). */
public interface FeatureFlagSource {
    /**
     * Takes no argument; the implementing set decides which flag is read.
     */
    boolean enabled();
}
