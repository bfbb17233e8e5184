package app.player;

import java.security.GeneralSecurityException;

/** A stream cipher: the same call encrypts and decrypts. */
public interface Cipher2 {
    /**
     * Failures surface as GeneralSecurityException, not IOException.
     */
    byte[] crypt(byte[] input) throws GeneralSecurityException;
}
