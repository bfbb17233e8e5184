/*
 * Holds per-sample encryption parameters beside a framework MediaCodec.CryptoInfo: IV, key, mode,
 * per-subsample clear and encrypted byte counts, and block-pattern counts. The pattern holder
 * exists only on SDK 24 and above.
 */
package app.player;

import android.media.MediaCodec;

public final class CryptoInfoWrapper {
    public int numSubSamples;
    public byte[] iv;
    public int[] numBytesOfClearData;
    public int mode;
    public byte[] key;
    public int[] numBytesOfEncryptedData;
    public int clearBlocks;
    public int encryptedBlocks;
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Below API 24 this is null, so callers must check for null before touching the pattern.
     */
    public final PatternHolder patternHolder = ViewConstants.SDK_INT >= 24 ? new PatternHolder(this.frameworkCryptoInfo) : null;

    public static final class PatternHolder {
        public final MediaCodec.CryptoInfo frameworkCryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.frameworkCryptoInfo = cryptoInfo;
            // The pattern starts with zero encrypted and zero skipped blocks until real values are
            // set.
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }
    }
}
