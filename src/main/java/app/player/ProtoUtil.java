package app.player;

public final class ProtoUtil {
    public static final ByteBlock emptyBytes = ByteBlock.EMPTY;

    /** Hands back its argument; the encoders call it before sizing a field. */
    public static <T> T prepare(T value) {
        // No check or copy: the same reference, null included, comes back.
        return value;
    }
}
