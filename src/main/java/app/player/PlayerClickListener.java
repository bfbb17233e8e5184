package app.player;

import android.os.AsyncTask;

import java.util.List;

/** An installed player picked in UrlFragment is saved to ExternalPlayerModel, then the saved list is shown again. */
public class PlayerClickListener implements AppListAdapter.AppItemListener {
    public final UrlFragment owner;
    public final List<PlayerInfo> players;

    public PlayerClickListener(UrlFragment owner, List<PlayerInfo> players) {
        this.owner = owner;
        this.players = players;
    }

    @Override
    public void onItemClick(AppListAdapter.AppViewHolder holder, int position) {
        final PlayerInfo player = players.get(position);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ContentRepository.getInstance(owner.activity).database.getSourceDao().saveExternalPlayer(player);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                owner.loadSavedPlayers();
            }
        }.execute();
    }

    @Override
    public void onItemLongClick(AppListAdapter.AppViewHolder holder, int position) {
    }

    @Override
    public void onItemFocusChange(AppListAdapter.AppViewHolder holder, int position, boolean gainFocus) {
    }
}
