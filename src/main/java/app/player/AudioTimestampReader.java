package app.player;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/** Reads the output timestamps of an AudioTrack. */
public final class AudioTimestampReader {
    public final AudioTrack audioTrack;
    /**
     * Made once and reused for every read.
     */
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();

    public AudioTimestampReader(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
