package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.VideoPlayerActivity;

/** VideoPlayerActivity's play/pause button. */
public class PlayPauseClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public PlayPauseClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no player, or before prepare finishes, the click toggles nothing but still restarts
        // the hide timer.
        if (activity.mediaPlayer != null && activity.prepared) {
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
            } else {
                activity.mediaPlayer.start();
            }
            activity.updatePlayPauseIcon();
        }
        activity.resetHideTimer();
    }
}
