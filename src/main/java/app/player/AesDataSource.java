/*
 * Decrypts an upstream media source with AES in CBC mode, using the key and IV given at
 * construction. open builds and initialises the cipher, wraps the upstream in a CipherFeed read
 * through a CipherInputStream, and opens the upstream with the caller's spec. read then pulls
 * plaintext from that stream, and close drops the stream and closes the upstream. URI, response
 * headers and transfer listeners are passed straight through to the upstream. open must be called
 * before read.
 */
package app.player;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDataSource implements DataSource {
    public final byte[] key;
    public final byte[] iv;
    public final DataSource upstream;
    /**
     * Set by open and cleared by close; a non-null value means the source is open, which read
     * requires and close checks before closing the upstream.
     */
    public CipherInputStream cipherStream;

    @Override
    public final int read(byte[] buffer, int offset, int capacity) throws IOException {
        Objects.requireNonNull(cipherStream);
        int bytesRead = cipherStream.read(buffer, offset, capacity);
        // CipherInputStream reports end of stream with a negative count, and any negative count is
        // returned as -1.
        return bytesRead < 0 ? -1 : bytesRead;
    }

    @Override
    public final void addTransferListener(StateListener listener) {
        upstream.addTransferListener(Objects.requireNonNull(listener));
    }

    // Wraps the upstream in an AES/CBC decrypting stream; the resulting length is unknown.
    @Override
    public final long open(DataSpec state) throws IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // A missing algorithm or padding is rethrown unchecked, so it escapes open instead of
            // surfacing as the declared IOException.
            throw new RuntimeException(e);
        }

        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            // AES needs a 16, 24 or 32 byte key and a 16 byte IV for CBC; any other length fails
            // here and is rethrown unchecked.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }

        CipherFeed feed = new CipherFeed(upstream, state);
        cipherStream = new CipherInputStream(feed, cipher);
        // The feed was created just above, so started is always false at this point; the upstream
        // is opened with the caller's spec and the feed is marked started.
        if (!feed.started) {
            feed.upstream.open(feed.playbackState);
            feed.started = true;
        }
        return -1;
    }

    public AesDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public void close() throws IOException {
        // Closing twice, or closing before open, does nothing, so the upstream is closed at most
        // once for each open.
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }
}
