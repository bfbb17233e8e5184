package app.player;

/** A serialized EC private key: its public key with the scheme's parameters, and the secret value. */
public final class EcPrivateKeyData {
    public final EcPublicKeyData publicKey;
    /**
     * The secret value, kept apart from the public part.
     */
    public final ByteBlock keyValue;

    public EcPrivateKeyData(EcPublicKeyData publicKey, ByteBlock keyValue) {
        this.publicKey = publicKey;
        this.keyValue = keyValue;
    }

    public EcPublicKeyData getPublicKey() {
        return publicKey;
    }

    public ByteBlock getKeyValue() {
        return keyValue;
    }
}
