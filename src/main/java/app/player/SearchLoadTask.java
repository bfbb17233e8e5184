/*
 * Records a live stream in playback history off the main thread, building a LiveHistory entry from
 * the activity's connection uid and the model's stream id.
 */
package app.player;

import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.SearchAllActivity;

public class SearchLoadTask extends AsyncTask<Void, Void, Void> {
    public final SearchAllActivity activity;
    public final LiveTVModel config;

    @Override
    public Void doInBackground(Void[] objects) {
        LiveHistory request = new LiveHistory();
        request.connectionId = this.activity.queryParams.uid;
        request.streamId = this.config.streamId;
        // The same uid is passed both inside the entry and as the DAO argument.
        ContentRepository.getInstance(this.activity.context).database.getPlaylistDao().saveLiveStream(this.activity.queryParams.uid, request);
        return null;
    }

    public SearchLoadTask(SearchAllActivity activity, LiveTVModel config) {
        this.activity = activity;
        this.config = config;
    }
}
