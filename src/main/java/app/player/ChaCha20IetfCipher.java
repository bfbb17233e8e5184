/*
 * Sets up ChaCha20 block state for 12-byte nonces. The parent's initState fills the state first,
 * then word 12 takes the 32-bit counter and words 13 to 15 take the nonce.
 */
package app.player;

import java.security.InvalidKeyException;

public final class ChaCha20IetfCipher extends ChaCha20Cipher {
    public ChaCha20IetfCipher(byte[] key, int ctr) throws InvalidKeyException {
        super(key, ctr);
    }

    @Override
    public final int nonceLength() {
        return 12;
    }

    @Override
    public final int[] initBlock(int[] nonce, int ctr) {
        final int nl = nonce.length;
        // The nonce arrives as ints, so 3 words are 96 bits; the message reports the length in
        // bits.
        if (nl != 3) {
            throw new IllegalArgumentException(java.lang.String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", nl * 32));
        }
        int[] state = new int[16];
        ChaCha20Cipher.initState(state, this.state);
        state[12] = ctr;
        System.arraycopy(nonce, 0, state, 13, nl);
        return state;
    }
}
