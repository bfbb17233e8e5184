package app.player;

import java.util.List;

/** Rows of the saved players in UrlFragment: the first commit gives them no action. */
public class PlayerSelectListener implements AppListAdapter.AppItemListener {
    public final UrlFragment owner;
    public final List<PlayerInfo> players;

    public PlayerSelectListener(UrlFragment owner, List<PlayerInfo> players) {
        this.owner = owner;
        this.players = players;
    }

    /**
     * All three callbacks are empty, so saved-player rows react to no click, long click or focus
     * change.
     */
    @Override
    public void onItemClick(AppListAdapter.AppViewHolder holder, int position) {
    }

    @Override
    public void onItemLongClick(AppListAdapter.AppViewHolder holder, int position) {
    }

    @Override
    public void onItemFocusChange(AppListAdapter.AppViewHolder holder, int position, boolean gainFocus) {
    }
}
