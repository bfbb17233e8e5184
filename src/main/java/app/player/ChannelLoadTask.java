package app.player;

import android.os.AsyncTask;

/** Reads the portal's channels from the database when the channel cache is empty, then shows the group. */
public class ChannelLoadTask extends AsyncTask<Void, Void, Void> {
    public final EpgFragment2 fragment;
    public final String group;

    public ChannelLoadTask(EpgFragment2 fragment, String group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public Void doInBackground(Void... voids) {
        fragment.playerActivity.loadChannels();
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // The fragment may have been detached while loading, and an empty cache means nothing was
        // read, so in either case loaded stays unset.
        if (fragment.isAdded() && !ChannelCache.groupsByKey.isEmpty()) {
            ChannelCacheState.loaded = true;
            fragment.loadChannel(group);
        }
    }
}
