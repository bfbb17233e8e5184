package app.player;

/** Holds the AEAD template the hybrid decrypter uses for the payload. */
public final class DemHelper {
    /**
     * Stored as given, typed only as Object.
     */
    public final Object aeadTemplate;

    public DemHelper(Object aeadTemplate) {
        this.aeadTemplate = aeadTemplate;
    }
}
