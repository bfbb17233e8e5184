package app.player;

import java.security.GeneralSecurityException;

/** Encryption that also authenticates the associated data. */
public interface AuthenticatedCipher {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    /**
     * The associated data must equal what was passed to encrypt.
     */
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
