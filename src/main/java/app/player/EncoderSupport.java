package app.player;

public final class EncoderSupport {
    /**
     * A single shared instance with no state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
