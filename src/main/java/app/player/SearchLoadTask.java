package app.player;

import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.SearchAllActivity;

/**
 * Saves the current search value for this portal off the main thread, keyed by the portal id from
 * the activity's query params.
 */
public class SearchLoadTask extends AsyncTask<Void, Void, Void> {
    public final SearchAllActivity activity;
    public final SearchConfig config;

    @Override
    public Void doInBackground(Void[] objects) {
        LiveHistory request = new LiveHistory();
        request.connectionId = this.activity.queryParams.id;
        request.streamId = this.config.value;
        ContentRepository.getInstance(this.activity.context).database.getPlaylistDao().saveLiveStream(this.activity.queryParams.id, request);
        return null;
    }

    public SearchLoadTask(SearchAllActivity activity, SearchConfig config) {
        this.activity = activity;
        this.config = config;
    }
}
