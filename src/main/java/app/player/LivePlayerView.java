package app.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * The live player's renderer (the field exoPlayer of PlayerActivity): the platform VideoView, handed the stream URL
 * and title of the channel to play. ExoPlayer is not served, so the platform player renders here.
 */
public class LivePlayerView extends VideoView {
    public String url;
    public String title;
    public int aspectRatio;
    public String trackType;

    public LivePlayerView(Context context) {
        super(context);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(String url, String title) {
        this.url = url;
        this.title = title;
        setVideoURI(Uri.parse(url));
        start();
    }

    /** Steps between fitting the screen and filling it. */
    public void setAspectRatio() {
        aspectRatio = (aspectRatio + 1) % 2;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = aspectRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    /** Asks for the tracks of one type ("audio" or "subtitle"); the platform player keeps its default track. */
    public void selectTrack(String type) {
        trackType = type;
    }
}
