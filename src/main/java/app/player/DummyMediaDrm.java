/*
 * Gives a MediaDrmApi that does no DRM: listener setup, closeSession and release silently do
 * nothing. openSession throws MediaDrmException, and every key, provisioning, status and crypto
 * call throws IllegalStateException. Because opening a session always fails, callers never get a
 * session id to pass to the other methods. getExoMediaCryptoType still answers with
 * MediaCryptoImpl, so type queries work without a session.
 */
package app.player;

import android.media.MediaDrmException;

import com.google.android.exoplayer2.drm.ExoMediaCrypto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A stub {@link MediaDrmApi} that supports no DRM operations. */
public final class DummyMediaDrm implements MediaDrmApi {

  @Override
  public void setOnEventListener(MediaDrmApi.OnEventListener listener) {
    // Do nothing.
  }

  @Override
  public byte[] openSession() throws MediaDrmException {
    // Throws a checked exception, which a caller opening a session must handle, so failure can be
    // dealt with there.
    throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
  }

  @Override
  public void closeSession(byte[] sessionId) {
    // Do nothing.
  }

  @Override
  public KeyRequest getKeyRequest(
        byte[] initData,
        List<DrmInitData.SchemeData> schemeDatas,
        int keyType,
        HashMap<String, String> optionalParameters) {
    // Unchecked, since this is only reachable through a session that openSession never provides.
    throw new IllegalStateException();
  }

  @Override
  public ProvisionRequest getProvisionRequest() {
    throw new IllegalStateException();
  }

  @Override
  public byte[] provideKeyResponse(byte[] scope, byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public void removeKeys(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public void restoreKeys(byte[] sessionId, byte[] keySetId) {
    throw new IllegalStateException();
  }

  @Override
  public Map<String, String> queryKeyStatus(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public Class<MediaCryptoImpl> getExoMediaCryptoType() {
    // Returns the class only; no crypto object is created.
    return MediaCryptoImpl.class;
  }

  @Override
  public ExoMediaCrypto createMediaCrypto(byte[] sessionId) {
    throw new IllegalStateException();
  }
}
