package app.player;

/**
 * A serialized EC public key; only the scheme's parameters are kept.
 */
public final class EcPublicKeyData {
    public final HybridParams params;

    public EcPublicKeyData(HybridParams params) {
        this.params = params;
    }

    public HybridParams getParams() {
        return params;
    }
}
