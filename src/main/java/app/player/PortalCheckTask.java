package app.player;

import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

/** For a portal of the live-stream type: reads its channels into the channel cache when the cache is empty. */
public class PortalCheckTask extends AsyncTask<Void, Void, Void> {
    public final ProgramGuideActivity activity;

    public PortalCheckTask(ProgramGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // An empty cache means the channels were not read yet. A filled cache is kept as it is,
        // and the task does nothing.
        if (ChannelCache.groupsByKey.isEmpty()) {
            LoadEpgTask.fill(activity, activity.initInfo);
        }
        return null;
    }
}
