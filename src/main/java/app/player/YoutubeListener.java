package app.player;

import androidx.annotation.NonNull;

import com.evrevan.player.rebrands.commonClasses.YoutubeTrailerEmbed;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/** Loads the trailer of its screen once the YouTube player is ready. */
public class YoutubeListener extends AbstractYouTubePlayerListener {
    public final YoutubeTrailerEmbed activity;

    public YoutubeListener(YoutubeTrailerEmbed activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(@NonNull YouTubePlayer player) {
        // The second argument is the start time in seconds, so the trailer plays from the
        // beginning.
        player.loadVideo(activity.videoId, 0f);
    }
}
