package app.player;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** The calls a player makes on a MediaCodec. */
public interface CodecAdapter {
    void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags);

    void start();

    int dequeueInputBufferIndex();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    MediaCodec getMediaCodec();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    /**
     * The encrypted-sample form of queueInputBuffer: the same index, offset, time and flags, with
     * crypto details in info.
     */
    void queueSecureInputBuffer(int index, int offset, CryptoInfoWrapper info, long presentationTimeUs, int flags);

    void flush();

    void shutdown();
}
