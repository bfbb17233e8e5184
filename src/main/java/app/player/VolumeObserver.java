/*
 * Tracks the music stream's volume and mute state and tells device listeners when either changes.
 * The constructor reads both as a baseline and registers a receiver for the volume-changed
 * broadcast. Each broadcast posts onVolumeChanged to the given handler, which rereads both values
 * and notifies only on a real change.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

public final class VolumeObserver {

    public final AudioManager audioManager;
    public final Context context;
    public final Handler handler;
    public final Listener listener;
    public final VolumeReceiver receiver;
    public int lastVolume;
    public boolean lastMuted;
    public boolean registered;
    public int streamType;

    public VolumeObserver(Context context, Handler handler, Listener listener) {
        // The application context keeps the receiver registration from holding on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.listener = listener;
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        Assertions.checkNotNull(audioManager);
        this.audioManager = audioManager;
        streamType = AudioManager.STREAM_MUSIC;
        // These baselines mean the first broadcast notifies only if the values actually differ.
        lastVolume = audioManager.getStreamVolume(streamType);
        lastMuted = isStreamMuted(audioManager, streamType);
        receiver = new VolumeReceiver();
        this.context.registerReceiver(receiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public static boolean isStreamMuted(AudioManager audioManager, int streamType) {
        // Below API 23, a volume of zero counts as muted.
        if (ViewConstants.SDK_INT >= 23) {
            return audioManager.isStreamMute(streamType);
        } else {
            return audioManager.getStreamVolume(streamType) == 0;
        }
    }

    public final void onVolumeChanged() {
        final int volume = audioManager.getStreamVolume(streamType);
        final boolean muted = isStreamMuted(audioManager, streamType);
        // Either change is enough: muting at an unchanged volume, such as 7 and unmuted becoming 7
        // and muted, still notifies.
        if (lastVolume != volume || lastMuted != muted) {
            lastVolume = volume;
            lastMuted = muted;

            // The listener must be a PlayerController.EventHandler; any other Listener
            // implementation fails this cast.
            for (DeviceListener l : ((PlayerController.EventHandler) listener).owner.deviceListeners) {
                l.onDeviceVolumeChanged();
            }
        }
    }

    public interface Listener {
    }

    public final class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Posting moves the reread and notification onto the handler's thread instead of
            // running them inside onReceive.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onVolumeChanged();
                }
            });
        }
    }
}
