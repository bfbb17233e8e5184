package app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Map;

/**
 * The live player's renderer (the field exoPlayer of PlayerActivity): the platform VideoView, handed the stream URL
 * and title of the channel to play. ExoPlayer is not served, so the platform player renders here.
 */
public class LivePlayerView extends VideoView {
    public String url;
    public String title;
    public int aspectRatio;
    public String trackType;
    /** The audio and subtitle choice; its rows for "auto" and "off" carry these track ids. */
    public PlayerTrackSelector trackSelector = new PlayerTrackSelector();
    /**
     * Kept negative, so they can't match the group rows, which carry 0.
     */
    public int autoTrackId = -1;
    public int disabledTrackId = -2;
    public MediaPlayer.OnPreparedListener preparedListener;

    public LivePlayerView(Context context) {
        super(context);
        // The view keeps its own prepare hook on the platform view, so the tracks are read before
        // any caller's listener runs.
        super.setOnPreparedListener(this::onPrepared);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(this::onPrepared);
    }

    /**
     * Stores the caller's listener instead of replacing the internal hook. A second call replaces
     * the first listener.
     */
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    /** Hands the prepared player and its audio and subtitle tracks to the track selector, then to the listener. */
    public void onPrepared(MediaPlayer player) {
        // Only the audio and subtitle tracks are kept. Both subtitle and timed-text tracks count
        // as subtitles.
        MediaPlayer.TrackInfo[] infos = player.getTrackInfo();
        trackSelector.player = player;
        trackSelector.tracks = new PlayerTrackSelector.MappedTracks(
                new TrackGroupSet(infos, MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO),
                new TrackGroupSet(infos, MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE,
                        MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
        // Runs after the tracks are set, so the listener can already open a track dialog.
        if (preparedListener != null) {
            preparedListener.onPrepared(player);
        }
    }

    public void play(String url, String title) {
        this.url = url;
        this.title = title;
        setVideoURI(Uri.parse(url));
        start();
    }

    /** Steps between fitting the screen and filling it. */
    public void setAspectRatio() {
        // Toggles 0 to 1 to 0: 0 wraps the content, 1 fills the parent.
        aspectRatio = (aspectRatio + 1) % 2;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout params the value still toggles but nothing on screen changes.
        if (params != null) {
            params.width = aspectRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    /** Opens the dialog of the tracks of one type ("audio" or "subtitle"), once the stream is prepared. */
    public void selectTrack(String type) {
        // Recorded even when the method returns early below.
        trackType = type;
        PlayerTrackSelector.MappedTracks tracks = trackSelector.tracks;
        // Before prepare there are no tracks, and no dialog opens.
        if (tracks == null) {
            return;
        }
        // "audio" is renderer 0; any other type, "subtitle" included, is renderer 1.
        int renderer = "audio".equals(type) ? 0 : 1;
        TrackGroupSet groups = tracks.trackGroups[renderer];
        PlayerTrackSelector.SelectionSettings settings = trackSelector.getSettings();
        Map<TrackGroupSet, PlayerTrackSelector.TrackOverride> overrides = settings.overrides.get(renderer);
        PlayerTrackSelector.TrackOverride override = overrides == null ? null : overrides.get(groups);
        boolean disabled = settings.disabledRenderers.contains(renderer);
        ArrayList<TrackItem> items = new ArrayList<>();
        // "Auto" is checked only while the renderer has no override and is not disabled.
        items.add(new TrackItem("Auto", override == null && !disabled, autoTrackId, 0));
        // Only subtitles offer "Off"; audio can't be turned off from this dialog.
        if (renderer == 1) {
            items.add(new TrackItem("Off", disabled, disabledTrackId, 0));
        }
        for (int group = 0; group < groups.length; group++) {
            // A group row is checked when the override points at its index; e.g. an override on
            // group 2 checks the third track row.
            items.add(new TrackItem(groups.labels[group], override != null && override.group == group, 0, group));
        }
        new TrackPicker(getContext(), items, new TrackSelectionHandler(this, renderer, tracks)).dialog.show();
    }

    /** The track dialog's callback: the view, the renderer the dialog lists and the groups it was built from. */
    public static class TrackSelectionHandler implements TrackSelectionCallback {
        public final LivePlayerView this$0;
        public final int val$a;
        public final PlayerTrackSelector.MappedTracks val$a$;

        public TrackSelectionHandler(LivePlayerView view, int renderer, PlayerTrackSelector.MappedTracks tracks) {
            this.this$0 = view;
            this.val$a = renderer;
            this.val$a$ = tracks;
        }
    }
}
