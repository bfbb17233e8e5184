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
        request.portalId = this.activity.queryParams.id;
        request.value = this.config.value;
        ContentRepository.getInstance(this.activity.context).database.requestStore().save(this.activity.queryParams.id, request);
        return null;
    }

    public SearchLoadTask(SearchAllActivity activity, SearchConfig config) {
        this.activity = activity;
        this.config = config;
    }
}
