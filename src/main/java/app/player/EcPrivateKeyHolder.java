/*
 * Holds one EC private key in a final field set at construction.
 */
package app.player;

import java.security.interfaces.ECPrivateKey;

public final class EcPrivateKeyHolder {
    public final ECPrivateKey key;

    public EcPrivateKeyHolder(ECPrivateKey privateKey) {
        this.key = privateKey;
    }
}
