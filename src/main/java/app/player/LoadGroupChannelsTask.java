package app.player;

import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

/** Reads the portal's channels into the channel cache when it is empty, then lists the group in the multi-screen panel. */
public class LoadGroupChannelsTask extends AsyncTask<Void, Void, Void> {
    public final ProgramGuideActivity activity;
    public final String group;

    public LoadGroupChannelsTask(ProgramGuideActivity activity, String group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Runs off the main thread; it refills the whole cache for the portal.
        LoadEpgTask.fill(activity, activity.initInfo);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // On the main thread. A group that isn't a category name gets null from the map.
        activity.loadedGroup = group;
        activity.setupChannelGrid(ChannelCache.groupsByKey.get(group));
    }
}
