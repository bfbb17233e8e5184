/*
 * Gives each thread its own AES/GCM/NoPadding Cipher, created through SecurityEngines on that
 * thread's first get, because a Cipher instance keeps per-operation state.
 */
package app.player;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) SecurityEngines.CIPHER.create("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            // A missing AES/GCM/NoPadding transform is treated as unrecoverable.
            throw new IllegalStateException(e);
        }
    }
}
