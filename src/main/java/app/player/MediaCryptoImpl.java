package app.player;

import com.google.android.exoplayer2.drm.ExoMediaCrypto;

/** The framework's MediaCrypto as an {@link ExoMediaCrypto}. */
public final class MediaCryptoImpl implements ExoMediaCrypto {
}
