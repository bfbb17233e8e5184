package app.player;

import java.security.interfaces.ECPrivateKey;

/** ECIES decrypter: the recipient's key, the KDF salt and hash, the point format and the DEM. */
public final class HybridDecrypter {
    public final ECPrivateKey privateKey;
    public final byte[] salt;
    public final String hmacAlgorithm;
    /**
     * An int code; its value is not checked here.
     */
    public final int pointFormat;
    public final DemHelper demHelper;

    /**
     * The salt array and the key are stored as passed, not copied.
     */
    public HybridDecrypter(ECPrivateKey privateKey, byte[] salt, String hmacAlgorithm, int pointFormat, DemHelper demHelper) {
        this.privateKey = privateKey;
        this.salt = salt;
        this.hmacAlgorithm = hmacAlgorithm;
        this.pointFormat = pointFormat;
        this.demHelper = demHelper;
    }
}
