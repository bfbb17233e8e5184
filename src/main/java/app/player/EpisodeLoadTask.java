/*
 * Filters the selected channel's programme entries down to one day off the UI thread, then fills
 * the owning fragment's episode grid on the main thread. doInBackground copies matching entries
 * into items. onPostExecute reads that list, swaps the visibility of the grid and the title text,
 * attaches the adapter and selection listener, and selects the programme airing now. items stays
 * null when the channel has no list, and that case is shown the same way as an empty day.
 */
package app.player;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EpisodeLoadTask extends AsyncTask<Void, Void, Void> {
    public final NumpadFragment owner;

    public final long dayStart;
    public List<EpgEntry> items;

    @Override
    public Void doInBackground(Void... voids) {
        List<EpgEntry> allItems = owner.activity.selectedItem.epgList;
        if (allItems != null) {
            this.items = new ArrayList<>();
            for (int i = 0; i < allItems.size(); i++) {
                // The lower bound is inclusive and the upper bound strict. An entry starting
                // exactly 86400000 ms (24 h) after dayStart is left out.
                EpgEntry epgModel = allItems.get(i);
                // keep only entries starting within the selected day
                if (epgModel.startTime >= dayStart && epgModel.startTime < dayStart + 86400000L) {
                    this.items.add(allItems.get(i));
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        List<EpgEntry> loadedItems = this.items;
        Objects.requireNonNull(owner);
        // A one-element array lets the selection listener share and update the focused view after
        // construction.
        View[] focusedView = new View[1];
        focusedView[0] = null;
        if (loadedItems == null || loadedItems.size() <= 0) {
            owner.episodeGrid.setVisibility(View.GONE);
            owner.titleText.setVisibility(View.VISIBLE);
            return;
        }
        owner.episodeGrid.setVisibility(View.VISIBLE);
        owner.titleText.setVisibility(View.GONE);
        ChannelAdapterHolder channelAdapter = new ChannelAdapterHolder(owner.activity, loadedItems, new EpisodeSelectCallback(owner));
        owner.episodeGrid.setOnChildViewHolderSelectedListener(new ScrollVisibilityListener(owner, focusedView));
        // Television devices keep the leanback grid with one column, and other devices switch to a
        // plain linear layout.
        if (CommonMethods.isTelevision(owner.activity)) {
            owner.episodeGrid.setNumColumns(1);
        } else {
            owner.episodeGrid.setLayoutManager(new LinearLayoutManager(owner.activity));
        }
        owner.episodeGrid.setAdapter(channelAdapter);
        // select the entry that is currently running
        for (int position = 0; position < loadedItems.size(); position++) {
            EpgEntry channelModel = loadedItems.get(position);
            // Both bounds are strict, so an entry starting exactly now is skipped. If nothing
            // matches, the grid keeps its default selection.
            if (System.currentTimeMillis() > channelModel.startTime && System.currentTimeMillis() < channelModel.endTime) {
                owner.episodeGrid.setSelectedPosition(position);
                return;
            }
        }
    }

    public EpisodeLoadTask(NumpadFragment playerMenuFragment, long dayStart) {
        this.owner = playerMenuFragment;
        this.dayStart = dayStart;
    }
}
