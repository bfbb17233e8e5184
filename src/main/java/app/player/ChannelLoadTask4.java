package app.player;

import android.os.AsyncTask;

/** Reads the portal's channels from the database when the channel cache is empty, then shows the group's guide. */
public class ChannelLoadTask4 extends AsyncTask<Void, Void, Void> {
    public final EpgFragment fragment;
    public final String group;

    public ChannelLoadTask4(EpgFragment fragment, String group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public Void doInBackground(Void... voids) {
        fragment.hostActivity.loadChannels();
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Skipped when the fragment is detached or nothing was loaded; unlike ChannelLoadTask, no
        // loaded flag is set here.
        if (fragment.isAdded() && !ChannelCache.groupsByKey.isEmpty()) {
            fragment.loadChannels(group);
        }
    }
}
