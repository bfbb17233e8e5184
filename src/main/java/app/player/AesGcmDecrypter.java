/*
 * Decrypts AES-GCM messages laid out as a 12-byte nonce followed by the encrypted bytes and a
 * 128-bit tag, using the AES key built at construction and a Cipher kept per thread in a
 * ThreadLocal. Each decrypt call re-initialises that thread's cipher with the message's own nonce,
 * so successive calls don't carry state between messages.
 */
package app.player;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmDecrypter implements AuthenticatedCipher {
    public static final ThreadLocal<Cipher> cipherThreadLocal = new CipherThreadLocal();
    public final SecretKey key;

    public AesGcmDecrypter(byte[] keyBytes) {
        KeySizeValidator.validate(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    @Override
    public final byte[] encrypt(byte[] ciphertext, byte[] associatedData) {
        throw null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // 28 bytes is the smallest valid message: 12 nonce bytes plus the 16-byte (128-bit) tag,
        // even when the plaintext is empty.
        if (ciphertext.length < 28) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        boolean useIvSpec = false;
        if (ParcelReader.isAndroid()) {
            int sdkInt = -1;
            try {
                sdkInt = Class.forName("android.os.Build$VERSION").getDeclaredField("SDK_INT").getInt(null);
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                // SDK level stays unknown
            }
            // API 19 and older take the 12-byte nonce as an IvParameterSpec
            useIvSpec = sdkInt <= 19;
        }
        AlgorithmParameterSpec spec = useIvSpec ?
                new IvParameterSpec(ciphertext, 0, 12) :
                new GCMParameterSpec(128, ciphertext, 0, 12);
        // Mode 2 is Cipher.DECRYPT_MODE, and init must come before updateAAD and doFinal on the
        // same cipher.
        cipherThreadLocal.get().init(2, this.key, spec);
        // A null associatedData array throws NullPointerException here, while an empty one skips
        // updateAAD.
        if (associatedData.length != 0) {
            cipherThreadLocal.get().updateAAD(associatedData);
        }
        // Decrypts everything after the nonce; a wrong key, nonce, associated data or tag makes
        // doFinal throw a GeneralSecurityException.
        return cipherThreadLocal.get().doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
