/*
 * Tracks where an AudioTrack's playback head is, in frames, smoothing over the quirks of the raw
 * reading. start binds a track and clears the counters, getCurrentPositionUs reads the head, and
 * hasPendingData asks whether written audio is still ahead of it. The raw reading can be shifted
 * by reflected track latency, by a passthrough offset, held during stalls, and extended past 32
 * bits by counting wraparounds. reset drops the track, so start must run again before any position
 * query.
 */
package app.player;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Objects;

public final class AudioTrackPositionTracker {
    public static final String TAG = "";

    public final PlayerLogger logger;
    public final boolean isWarnLoggable;
    public final boolean isVerboseLoggable;
    public final Listener listener;
    public final long[] recentLatencies;
    /**
     * Reflected AudioTrack.getLatency, looked up only on SDK 18 and above; it stays null if the
     * lookup fails, and then no latency is added.
     */
    public Method latencyMethod;
    public AudioTimestampReader audioTimestampPoller;
    public int sampleRate;
    public long bufferDurationUs;
    /**
     * Last head position read as an unsigned 32-bit value, kept to detect stalls and wraparound;
     * start sets it back to zero.
     */
    public long lastRawPosition;
    public AudioTrack audioTrack;
    public int lastResetPosition;
    public long lastSubmitTime;
    public long lastWriteTime;
    public int pcmFrameSize;
    public boolean isLatencyCorrected;
    public boolean passthrough;
    public int outputBufferSize;
    public int pendingSampleCount;
    /**
     * Each wrap adds 4294967296 (1 << 32) to the reported position.
     */
    public long wrapCount;
    public long bufferedTimestampUs;
    public long positionBase;
    public long systemBaseTimestampUs;
    public long passthroughOffset;
    public boolean isTimestampReady;
    public long playStateCount;
    public boolean waitingForPlaybackStart;
    public long stallStartTimeMs;
    public float playbackSpeed;
    public long resumeMs;
    public long maxPosition;
    public boolean isDrained;
    public long lastSampleTimeUs;
    /**
     * Holds the sentinel set by start; any other value switches getCurrentPositionUs to
     * extrapolating from positionBase.
     */
    public long pauseStartTimeUs;
    public boolean needsPassthroughWorkaround;
    public boolean isOutputPcm;
    public long lastUpdateTimeMs;
    public long totalFrameCount;

    /**
     * When useTimestamp is true, getCurrentPositionUs takes the latency-corrected branch instead
     * of the passthrough one.
     */
    public AudioTrackPositionTracker(Listener listener, boolean useTimestamp) {
        this.listener = listener;
        if (ViewConstants.SDK_INT >= 18) {
            try {
                this.latencyMethod = AudioTrack.class.getMethod("getLatency", (Class[]) null);
            } catch (Throwable t) {
                Log.w(TAG, "Some Amazon legacy devices throw unexpected errors", t);
            }
        }
        this.recentLatencies = new long[10];
        this.isLatencyCorrected = useTimestamp;
        this.logger = new PlayerLogger(PlayerLogger.Category.Audio, TAG);
        this.isWarnLoggable = this.logger.isWarnEnabled();
        this.isVerboseLoggable = this.logger.isVerboseEnabled();
    }

    public final long getCurrentPositionUs() {
        AudioTrack audioTrack = this.audioTrack;
        Objects.requireNonNull(audioTrack);
        // Extrapolates frames from wall time: at 48000 Hz, 500000 us elapsed adds 48000 * 500000 /
        // 1000000 = 24000 frames to positionBase, capped at maxPosition.
        if (this.pauseStartTimeUs != -9223372036854775807L) {
            long elapsedTime = (SystemClock.elapsedRealtime() * 1000L) - this.pauseStartTimeUs;
            long elapsedDuration = this.sampleRate * elapsedTime / 1000000L;
            return Math.min(this.maxPosition, this.positionBase + elapsedDuration);
        }
        int state = audioTrack.getPlayState();
        // A stopped track reports position 0 and leaves the wrap and stall state untouched.
        if (state == AudioTrack.PLAYSTATE_STOPPED) {
            return 0L;
        }

        long rawPlaybackHeadPosition;
        if (isLatencyCorrected) {
            int playbackHeadPosition = audioTrack.getPlaybackHeadPosition();
            if (isVerboseLoggable) {
                logger.verbose(String.valueOf(playbackHeadPosition));
            }
            int currentState = audioTrack.getPlayState();
            // Latency is added only while playing, or while paused after the head has moved.
            if (currentState == AudioTrack.PLAYSTATE_PLAYING || (currentState == AudioTrack.PLAYSTATE_PAUSED && playbackHeadPosition != 0)) {
                // Add the track latency, converted to frames
                int latencyFrames = 0;
                Method latencyMethod = this.latencyMethod;
                if (latencyMethod != null) {
                    try {
                        // getLatency gives milliseconds, and sampleRate / 1000 uses integer
                        // division: at 44100 Hz a 50 ms latency gives 50 * 44 = 2200 frames, not
                        // 2205.
                        latencyFrames = ((Integer) latencyMethod.invoke(this.audioTrack, (Object[]) null)).intValue() * (sampleRate / 1000);
                    } catch (Exception e) {
                        latencyFrames = 0;
                    }
                }
                playbackHeadPosition += latencyFrames;
            }
            int correctedPosition = 0;
            // A negative position within one second of lastSampleTimeUs is reported as 0 rather
            // than wrapping to a huge unsigned value.
            if (playbackHeadPosition < 0 && System.nanoTime() / 1000L - lastSampleTimeUs < 1000000L) {
                Log.i(logger.tag, "php is negative during latency stabilization phase ...resetting to 0");
            } else {
                correctedPosition = playbackHeadPosition;
            }
            rawPlaybackHeadPosition = correctedPosition & 0xFFFFFFFFL;
        } else {
            // The mask reads the int as unsigned, so -1 becomes 4294967295 instead of a negative
            // position.
            rawPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
            if (isVerboseLoggable) {
                logger.verbose("rawPlaybackHeadPosition = " + rawPlaybackHeadPosition);
            }

            if (this.needsPassthroughWorkaround) {
                // On these devices a paused passthrough track can reset its head to 0; the last
                // position is remembered and added back so the reported position does not jump
                // backwards.
                if (state == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
                    this.passthroughOffset = this.lastRawPosition;
                }
                rawPlaybackHeadPosition += this.passthroughOffset;
            }
        }

        if (ViewConstants.SDK_INT <= 29) {
            // While playing, a position of zero after a non-zero one is treated as a stall
            if (rawPlaybackHeadPosition == 0L && this.lastRawPosition > 0L && state == AudioTrack.PLAYSTATE_PLAYING) {
                // The stall start time is recorded only once, on the first zero reading, and
                // cleared on the next non-zero one.
                if (this.stallStartTimeMs == -9223372036854775807L) {
                    this.stallStartTimeMs = SystemClock.elapsedRealtime();
                }
                return this.lastRawPosition;
            }
            this.stallStartTimeMs = -9223372036854775807L;
        }
        long lastRawPosition = this.lastRawPosition;
        // A wrap is counted only for a large backward jump from a high position: last 4294967000
        // and new 100 differ by 4294966900, so wrapCount becomes 1 and the result is 100 +
        // 4294967296 = 4294967396.
        if (lastRawPosition > rawPlaybackHeadPosition && lastRawPosition > 2147483647L && lastRawPosition - rawPlaybackHeadPosition >= 2147483647L) {
            Log.i(logger.tag, "The playback head position wrapped around");
            this.wrapCount += 1L;
        }
        this.lastRawPosition = rawPlaybackHeadPosition;
        return rawPlaybackHeadPosition + (this.wrapCount << 32);
    }

    public boolean hasPendingData(long writtenDurationUs) {
        // Passthrough output always counts as pending; otherwise the written duration must be
        // ahead of the current position.
        boolean hasPending = passthrough || writtenDurationUs > getCurrentPositionUs();
        if (!hasPending && needsPassthroughWorkaround) {
            AudioTrack track = this.audioTrack;
            Objects.requireNonNull(track);
            // A paused track reading 0 under the passthrough workaround still counts as pending,
            // since its head may have been reset.
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED && getCurrentPositionUs() == 0) {
                hasPending = true;
            }
        }
        if (!hasPending) {
            if (ViewConstants.needsLatencyStabilization()) {
                AudioTrack track = this.audioTrack;
                Objects.requireNonNull(track);
                if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    // During the first second after lastSampleTimeUs a playing track counts as
                    // pending while latency settles.
                    if ((System.nanoTime() / 1000L) - lastSampleTimeUs < 1000000L) {
                        hasPending = true;
                    }
                }
            }
        }
        if (isVerboseLoggable) {
            logger.verbose("hasPendingData = " + hasPending);
        }
        return hasPending;
    }

    /**
     * Clears the counters and drops the track and poller; getCurrentPositionUs and hasPendingData
     * then throw NullPointerException until start is called again.
     */
    public void reset() {
        if (isWarnLoggable) {
            logger.warn("reset");
        }
        this.bufferedTimestampUs = 0L;
        this.pendingSampleCount = 0;
        this.lastResetPosition = 0;
        this.systemBaseTimestampUs = 0L;
        this.playStateCount = 0L;
        this.resumeMs = 0L;
        this.isDrained = false;
        this.audioTrack = null;
        this.audioTimestampPoller = null;
    }

    public void start(AudioTrack track, boolean needsPassthroughWorkaround, int outputEncoding, int pcmFrameSize, int bufferSize, boolean passthrough) {
        this.audioTrack = track;
        this.pcmFrameSize = pcmFrameSize;
        this.outputBufferSize = bufferSize;
        this.passthrough = passthrough;
        this.audioTimestampPoller = new AudioTimestampReader(track);
        this.sampleRate = track.getSampleRate();
        // The workaround applies only below SDK 23, for output encodings 5 and 6, and only when
        // the caller asks for it.
        this.needsPassthroughWorkaround = needsPassthroughWorkaround && ViewConstants.SDK_INT < 23 && (outputEncoding == 5 || outputEncoding == 6);
        this.isOutputPcm = ViewConstants.isPcmEncoding(outputEncoding);
        if (this.isOutputPcm) {
            // For PCM, a 19200-byte buffer with 4-byte frames is 4800 frames, which at 48000 Hz is
            // 100000 us.
            this.bufferDurationUs = framesToDurationUs(bufferSize / pcmFrameSize);
        } else {
            this.bufferDurationUs = -9223372036854775807L;
        }
        this.lastRawPosition = 0L;
        this.wrapCount = 0L;
        this.passthroughOffset = 0L;
        this.isTimestampReady = false;
        this.pauseStartTimeUs = -9223372036854775807L;
        this.stallStartTimeMs = -9223372036854775807L;
        this.lastUpdateTimeMs = 0L;
        this.totalFrameCount = 0L;
        this.playbackSpeed = 1.0F;
    }

    /**
     * Multiplies before dividing to keep precision; sampleRate is zero until start runs, and then
     * this throws ArithmeticException.
     */
    public final long framesToDurationUs(long frames) {
        return frames * 1000000L / sampleRate;
    }

    public interface Listener {
        void onInvalidLatency(long latencyUs);
        void onPositionFramesMismatch(long timestampPositionFrames, long timestampSystemTimeUs, long playbackPositionUs, long playbackSystemTimeUs);
        void onSystemTimeMismatch(long timestampPositionUs, long timestampSystemTimeUs, long playbackPositionUs, long playbackSystemTimeUs);
        void onUnderrun(int bufferSize, long bufferSizeMs);
        void onStuckPosition(long positionUs);
    }
}
