package app.player;

/** A value's metadata (its priority); the plain instance is empty. */
public class Metadata {
    /** How a value is described for hashing. */
    public enum Formatter {
        /**
         * Selects one of two description forms used for hashing.
         */
        V1,
        V2
    }
}
