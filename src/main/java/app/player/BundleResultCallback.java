package app.player;

/** Receives the bytes of a bundled event. */
public interface BundleResultCallback {
    /**
     * The bytes may be a zero-length array, as BundleEventTask sends.
     */
    void onBundle(byte[] bytes);
}
