// Stand-in: ExoPlayer's ExoMediaCrypto marker interface (ExoPlayer is not on Maven
// Central), named by DrmSession, DummyMediaDrm and MediaDrmApi.
package com.google.android.exoplayer2.drm;

/** A crypto object a media DRM session hands to a codec. */
public interface ExoMediaCrypto {
}
