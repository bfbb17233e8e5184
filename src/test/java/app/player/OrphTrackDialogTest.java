package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The player's track dialog: a clicked row becomes the renderer's override, "auto" clears it. */
@RunWith(RobolectricTestRunner.class)
public class OrphTrackDialogTest {
    @Test
    public void clickedTrackOverridesItsRendererAndAutoClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayerView view = new LivePlayerView(activity);
        // An empty track group is enough, because the override is looked up by the group object
        // itself.
        TrackGroupSet audio = new TrackGroupSet(new MediaPlayer.TrackInfo[0], MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        PlayerTrackSelector.MappedTracks tracks = new PlayerTrackSelector.MappedTracks(audio, audio);
        ArrayList<TrackItem> items = new ArrayList<>(Arrays.asList(
                new TrackItem("Auto", true, view.autoTrackId, 0), new TrackItem("English", false, 0, 1)));
        // The handler is bound to renderer 0, so its overrides are stored under key 0.
        TrackPicker picker = new TrackPicker(activity, items, new LivePlayerView.TrackSelectionHandler(view, 0, tracks));
        picker.dialog.show();
        // The adapter shares the picker and its items, so a click on a row reaches the handler and
        // closes the dialog.
        TrackListAdapter adapter = new TrackListAdapter(activity, items, picker);
        FrameLayout parent = new FrameLayout(activity);

        RecyclerView.ViewHolder english = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(english, 1);
        english.itemView.performClick();
        assertEquals(new PlayerTrackSelector.TrackOverride(1, 0), view.trackSelector.getSettings().overrides.get(0).get(audio));
        assertFalse(view.trackSelector.getSettings().disabledRenderers.contains(0));
        // Picking a track also dismisses the dialog.
        assertFalse(picker.dialog.isShowing());

        RecyclerView.ViewHolder auto = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(auto, 0);
        auto.itemView.performClick();
        // Choosing auto removes the renderer's whole override map, not just this group's entry.
        assertNull(view.trackSelector.getSettings().overrides.get(0));
        // After the click, the auto row is the one marked selected.
        assertTrue(auto.itemView.isSelected());
    }
}
