package app.player;

import android.os.AsyncTask;

import java.util.List;

/** Plays the channel with the given number: looked up in the loaded groups, the group of the player first. */
public class ProgramSwitchTask extends AsyncTask<Void, Void, LiveChannelWithEpg> {
    public final EpgFragment2 fragment;
    public final long number;

    public ProgramSwitchTask(EpgFragment2 fragment, long number) {
        this.fragment = fragment;
        this.number = number;
    }

    /** The channel numbered number, in the named group first, then in any group; null when none has it. */
    public static LiveChannelWithEpg find(String group, long number) {
        // A null group skips this first pass, so every group is searched in map order.
        List<LiveChannelWithEpg> first = group == null ? null : ChannelCache.groupsByKey.get(group);
        if (first != null) {
            for (LiveChannelWithEpg item : first) {
                if (item.liveTVModel.num == number) return item;
            }
        }
        // The second pass walks the named group again; the first match in map iteration order
        // wins.
        for (List<LiveChannelWithEpg> channels : ChannelCache.groupsByKey.values()) {
            for (LiveChannelWithEpg item : channels) {
                if (item.liveTVModel.num == number) return item;
            }
        }
        return null;
    }

    @Override
    public LiveChannelWithEpg doInBackground(Void... voids) {
        return find(fragment.playerActivity.selectedId, number);
    }

    @Override
    public void onPostExecute(LiveChannelWithEpg item) {
        // The fragment may have been detached while the lookup ran; then nothing is played.
        if (item == null || !fragment.isAdded()) return;
        String group = fragment.playerActivity.selectedId;
        List<LiveChannelWithEpg> channels = group == null ? null : ChannelCache.groupsByKey.get(group);
        // Keeps the player's group when it holds the channel, otherwise switches to the channel's
        // own category.
        if (channels == null || !channels.contains(item)) group = item.liveTVModel.categoryName;
        fragment.playerActivity.selectItem(item, group);
        fragment.updateChannelInfo(item);
    }
}
