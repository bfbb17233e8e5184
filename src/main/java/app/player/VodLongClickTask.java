package app.player;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

/** A long press on a film poster: collects the video players, then shows the player popup. */
public class VodLongClickTask extends AsyncTask<Void, Void, List<PlayerInfo>> {
    public final MovieDetailFragment2 host;
    public final View anchorView;
    public final VodModel item;
    public final int position;

    public VodLongClickTask(MovieDetailFragment2 host, View anchorView, VodModel item, int position) {
        this.host = host;
        this.anchorView = anchorView;
        this.item = item;
        this.position = position;
    }

    @Override
    public List<PlayerInfo> doInBackground(Void... voids) {
        // Runs off the main thread, so the lookup of players never blocks the UI.
        return LoadShareTargetsTask.videoPlayers(host.hostActivity);
    }

    @Override
    public void onPostExecute(List<PlayerInfo> players) {
        // Runs on the main thread, so the popup may touch views; players is whatever videoPlayers
        // returned.
        host.showSourcePopup(anchorView, players, item);
    }
}
