package app.player;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

/** The player picked in MovieDetailFragment's popup: the app's own player, cancel, or an external one. */
public class EpisodeMenuClickListener implements OptionAdapter.Listener {
    public final MovieDetailFragment fragment;
    public final ArrayList<String> items;
    public final VodModel item;

    public EpisodeMenuClickListener(MovieDetailFragment fragment, ArrayList<String> items, VodModel item) {
        this.fragment = fragment;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by their label, so the label strings must stay distinct from the
        // external players' names.
        String title = items.get(position);
        // A null player name means the app's own player; the cancel label opens nothing; any other
        // label is passed on as the external player.
        if (title.equals(fragment.activity.getString(R.string.str0108))) {
            MovieDetailFragment.openMovie(fragment, item, null);
        } else if (!title.equals(fragment.activity.getString(R.string.str018c))) {
            MovieDetailFragment.openMovie(fragment, item, title);
        }
        // The popup closes whatever was chosen.
        fragment.popupWindow.dismiss();
    }
}
