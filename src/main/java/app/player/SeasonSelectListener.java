package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

/** The player picked in SeriesFragment's long-press popup: the app's own player, cancel, or an external one. */
public class SeasonSelectListener implements OptionAdapter.Listener {
    public final SeriesFragment host;
    public final ArrayList<String> items;
    public final SeriesInfo.Episode episode;

    public SeasonSelectListener(SeriesFragment host, ArrayList<String> items, SeriesInfo.Episode episode) {
        this.host = host;
        this.items = items;
        this.episode = episode;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        String title = items.get(position);
        // Matches by displayed label: one label opens with a null player, another does nothing,
        // any other title is passed as the player.
        if (title.equals(host.activity.getString(R.string.str0108))) {
            SeriesFragment.openEpisode(host, episode, null);
        } else if (!title.equals(host.activity.getString(R.string.str018c))) {
            SeriesFragment.openEpisode(host, episode, title);
        }
        // The popup closes whichever entry was picked, cancel included.
        host.dropdownPopup.dismiss();
    }
}
