package app.player;

public final class KeySizeValidator {
    /** AES keys are 16 or 32 bytes long. */
    public static void validate(int sizeInBytes) {
        // Example: 24 bytes (AES-192) is rejected.
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new IllegalArgumentException("invalid key size " + sizeInBytes + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
