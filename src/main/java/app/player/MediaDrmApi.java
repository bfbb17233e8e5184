package app.player;

import android.media.MediaDrmException;

import com.google.android.exoplayer2.drm.ExoMediaCrypto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The MediaDrm calls a player makes. */
public interface MediaDrmApi {
    /** Told of DRM events. */
    interface OnEventListener {
        void onEvent(MediaDrmApi mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }

    void setOnEventListener(OnEventListener listener);

    /**
     * The returned id is what the per-session calls below take.
     */
    byte[] openSession() throws MediaDrmException;

    void closeSession(byte[] sessionId);

    KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType,
            HashMap<String, String> optionalParameters);

    ProvisionRequest getProvisionRequest();

    byte[] provideKeyResponse(byte[] scope, byte[] response);

    void removeKeys(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    Map<String, String> queryKeyStatus(byte[] sessionId);

    void release();

    /**
     * The ExoMediaCrypto type that createMediaCrypto returns, so callers can check it without
     * creating one.
     */
    Class<? extends ExoMediaCrypto> getExoMediaCryptoType();

    ExoMediaCrypto createMediaCrypto(byte[] sessionId);
}
