/*
 * Shows a YouTube player for a video whose id arrives as an intent extra. onCreate inflates the
 * layout, binds the player view to the activity lifecycle and reads the id into videoId. Only when
 * an id is present does it log the id and attach a YoutubeListener built from this activity.
 */
package com.evrevan.player.rebrands.commonClasses;

import app.player.BaseActivity;
import app.player.YoutubeListener;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.pablofury.neutro.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class YoutubeTrailerEmbed extends BaseActivity {
    /**
     * Decoded once when the class loads. Entry 0 is the intent extra key and entry 1 is the log
     * tag.
     */
    private static String[] encodedStrings;
    public YouTubePlayerView playerView;
    public String videoId;

    static {
        String[] encoded = {
                "ScKit-98ca4e282a6f91600f4f394a7232da8d",
                "ScKit-f9802639fbafea36adc733a95b3dc4d8a62d869430b3c2403af9ea4ac6f567e2",
                "ScKit-2dccf12bdcede0d84c46bb361c29baf4045c616a5dc9c461bc48ecd34c7310d8"
        };
        encodedStrings = new String[]{
                StringDecoder.decode(encoded[0]),
                StringDecoder.decode(encoded[1]),
                StringDecoder.decode(encoded[2])
        };
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout0171);
        this.playerView = (YouTubePlayerView) findViewById(R.id.id0511);
        // Registering the view as a lifecycle observer lets it follow the activity's lifecycle
        // without manual calls.
        getLifecycle().addObserver(this.playerView);
        String stringExtra = getIntent().getStringExtra(Array.get(encodedStrings, 0).toString());
        this.videoId = stringExtra;
        // With no extra, videoId stays null and no player listener is added.
        if (stringExtra != null) {
            Log.d(Array.get(encodedStrings, 1).toString(), stringExtra);
            YouTubePlayerView youTubePlayerView = this.playerView;
            youTubePlayerView.addYouTubePlayerListener(new YoutubeListener(this));
        }
    }
}
