/*
 * Encrypts or decrypts byte arrays with the ChaCha20 keystream, where each input begins with a
 * nonce and the rest is XORed with keystream blocks. processBuffer splits the payload into 64-byte
 * blocks and asks keyStreamBlock for each, with counter values starting at the configured counter.
 * keyStreamBlock gets its 16-word starting block from the subclass initBlock, runs 20 rounds and
 * adds the starting words back. The key is held as eight little-endian words for subclasses to
 * build that block.
 */
package app.player;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class ChaCha20Cipher implements Cipher2 {
    /**
     * Constant words that initState copies into positions 0 to 3.
     */
    public static final int[] SIGMA = toIntArray(new byte[] {101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});
    public int[] state;
    public final int counter;

    public ChaCha20Cipher(byte[] key, int counter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        // A 32-byte key becomes 8 little-endian words.
        this.state = toIntArray(key);
        this.counter = counter;
    }

    public static void initState(int[] state, int[] nonce) {
        System.arraycopy(SIGMA, 0, state, 0, SIGMA.length);
        // Copies 8 words from the second array into positions 4 to 11; both arrays must be long
        // enough.
        System.arraycopy(nonce, 0, state, SIGMA.length, 8);
    }

    public static void chachaRounds(int[] arr) {
        // Ten passes of four column and four diagonal quarter rounds make 20 rounds.
        for (int i = 0; i < 10; i++) {
            quarterRound(arr, 0, 4, 8, 12);
            quarterRound(arr, 1, 5, 9, 13);
            quarterRound(arr, 2, 6, 10, 14);
            quarterRound(arr, 3, 7, 11, 15);
            quarterRound(arr, 0, 5, 10, 15);
            quarterRound(arr, 1, 6, 11, 12);
            quarterRound(arr, 2, 7, 8, 13);
            quarterRound(arr, 3, 4, 9, 14);
        }
    }

    public static void quarterRound(int[] state, int position1, int position2, int position3, int position4) {
        // Int addition wraps modulo 2^32, as the cipher requires.
        state[position1] = state[position1] + state[position2];
        state[position4] = Integer.rotateLeft(state[position1] ^ state[position4], 16);
        state[position3] = state[position3] + state[position4];
        state[position2] = Integer.rotateLeft(state[position2] ^ state[position3], 12);
        state[position1] = state[position1] + state[position2];
        state[position4] = Integer.rotateLeft(state[position4] ^ state[position1], 8);
        state[position3] = state[position3] + state[position4];
        state[position2] = Integer.rotateLeft(state[position2] ^ state[position3], 7);
    }

    public static int[] toIntArray(byte[] input) {
        // Trailing bytes that do not fill a 4-byte word are dropped.
        IntBuffer intBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] ret = new int[intBuffer.remaining()];
        intBuffer.get(ret);
        return ret;
    }

    @Override // app.player.Cipher2
    public final byte[] crypt(byte[] chunk) throws GeneralSecurityException {
        return processBuffer(ByteBuffer.wrap(chunk));
    }

    public abstract int[] initBlock(int[] nonce, int counter);

    public abstract int nonceLength();

    public final byte[] processBuffer(ByteBuffer inputBuffer) throws GeneralSecurityException {
        if (inputBuffer.remaining() < nonceLength()) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        byte[] nonce = new byte[nonceLength()];
        inputBuffer.get(nonce);
        ByteBuffer outputBuffer = ByteBuffer.allocate(inputBuffer.remaining());
        int length = inputBuffer.remaining();
        // One block more than the full 64-byte blocks: 130 bytes give 3 blocks, the last XORing
        // 130 % 64 = 2 bytes; a multiple of 64 leaves a final block of 0 bytes.
        int blockCount = (length / 64) + 1;
        for (int i = 0; i < blockCount; i++) {
            ByteBuffer keyStream = keyStreamBlock(nonce, this.counter + i);
            if (i == blockCount - 1) {
                ParcelReader.xorBuffers(outputBuffer, inputBuffer, keyStream, length % 64);
            } else {
                ParcelReader.xorBuffers(outputBuffer, inputBuffer, keyStream, 64);
            }
        }
        return outputBuffer.array();
    }

    public final ByteBuffer keyStreamBlock(byte[] nonce, int counter) {
        int[] initBlock = initBlock(toIntArray(nonce), counter);
        int[] workBlock = initBlock.clone();
        chachaRounds(workBlock);
        for (int i = 0; i < 16; i++) {
            // Adding the starting words back to the mixed words produces the keystream block.
            initBlock[i] = initBlock[i] + workBlock[i];
        }
        // Words are serialized little-endian into 64 bytes.
        ByteBuffer keyStreamByteBuffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        keyStreamByteBuffer.asIntBuffer().put(initBlock, 0, 16);
        return keyStreamByteBuffer;
    }
}
