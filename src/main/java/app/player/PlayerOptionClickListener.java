package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

/** The player picked in MovieDetailFragment2's long-press popup: the app's own player, cancel, or an external one. */
public class PlayerOptionClickListener implements OptionAdapter.Listener {
    public final MovieDetailFragment2 fragment;
    public final ArrayList<String> items;
    public final VodModel item;

    public PlayerOptionClickListener(MovieDetailFragment2 fragment, ArrayList<String> items, VodModel item) {
        this.fragment = fragment;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        String title = items.get(position);
        // Titles are matched by their shown string. The own-player entry plays with no external
        // player, cancel plays nothing, and any other title names the external player.
        if (title.equals(fragment.hostActivity.getString(R.string.str0108))) {
            MovieDetailFragment2.playMovie(fragment, item, null);
        } else if (!title.equals(fragment.hostActivity.getString(R.string.str018c))) {
            MovieDetailFragment2.playMovie(fragment, item, title);
        }
        // Dismissed on every choice, cancel included.
        fragment.popupWindow.dismiss();
    }
}
