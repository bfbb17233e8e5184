package app.player;

/** How a key's output is prefixed. */
public enum PrefixType {
    /**
     * Adding or reordering constants changes their ordinal values.
     */
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
