/*
 * Completion callback for the splash video: marks the activity resumed, hides the video view,
 * shows the privacy dialog if the fetch failed, and runs the version check once either fetch is
 * done.
 */
package app.player;

import android.media.MediaPlayer;
import android.view.View;

import com.evrevan.player.rebrands.connection.SplashActivity;

import java.util.Objects;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public PlaybackCompletionListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.resumed = true;
        this.activity.videoView.setVisibility(View.GONE);
        if (this.activity.fetchFailed) {
            this.activity.showPrivacyDialog();
        } else {
            SplashActivity splashActivity = this.activity;
            Objects.requireNonNull(splashActivity);
        }
        // Not an else branch: one completion can both show the dialog and run the version check.
        if (this.activity.fetchCompleted || this.activity.secondFetchDone) {
            SplashActivity.checkVersion(this.activity);
        }
    }
}
