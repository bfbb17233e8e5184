package app.player;

/** Data encapsulation: the template of the AEAD that encrypts the payload. */
public final class DemParams {
    /**
     * Kept untyped as Object and not checked here.
     */
    public final Object aeadTemplate;

    public DemParams(Object aeadTemplate) {
        this.aeadTemplate = aeadTemplate;
    }

    public Object getAeadTemplate() {
        return aeadTemplate;
    }
}
