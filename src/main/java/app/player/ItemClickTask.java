package app.player;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

/** A long press on an episode of SeriesDetailFragment2: collects the video players, then shows the player popup. */
public class ItemClickTask extends AsyncTask<Void, Void, List<PlayerInfo>> {
    public final SeriesDetailFragment2 host;
    public final View anchorView;
    public final SeriesInfo.Episode item;
    public final int position;

    public ItemClickTask(SeriesDetailFragment2 host, View anchorView, SeriesInfo.Episode item, int position) {
        this.host = host;
        this.anchorView = anchorView;
        this.item = item;
        this.position = position;
    }

    @Override
    public List<PlayerInfo> doInBackground(Void... voids) {
        // Collects the players off the main thread.
        return LoadShareTargetsTask.videoPlayers(host.hostActivity);
    }

    @Override
    public void onPostExecute(List<PlayerInfo> players) {
        // Runs on the main thread; the popup is anchored to the pressed view and lists the players
        // found.
        host.showSeasonPopup(anchorView, players, item);
    }
}
