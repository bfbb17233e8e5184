package app.player;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

/** The track dialog: the rows of one renderer's tracks; a click hands the row to the callback and closes it. */
public class TrackPicker implements TrackListAdapter.SelectionListener {
    public final TrackSelectionCallback callback;
    public final ArrayList<TrackItem> tracks;
    public final Dialog dialog;

    public TrackPicker(Context context, ArrayList<TrackItem> tracks, TrackSelectionCallback callback) {
        this.callback = callback;
        this.tracks = tracks;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The picker itself is the adapter's selection listener, so row clicks come back here.
        list.setAdapter(new TrackListAdapter(context, tracks, this));
        // The dialog is built here but not shown; callers show it themselves.
        dialog = new Dialog(context, R.style.ThemeDialog);
        dialog.setContentView(list);
    }
}
