package app.player;

import android.os.AsyncTask;

/** Adds ("add") or removes the playing channel to or from the portal's favourites, then refreshes the player menu. */
public class FavouriteToggleTask extends AsyncTask<Void, Void, Void> {
    public final EpgFragment2 fragment;
    public final String action;
    public final LiveTVModel stream;

    public FavouriteToggleTask(EpgFragment2 fragment, String action, LiveTVModel stream) {
        this.fragment = fragment;
        this.action = action;
        this.stream = stream;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Case-insensitive, unlike FavoriteTask: "ADD" also adds; anything else, null included,
        // removes.
        boolean add = "add".equalsIgnoreCase(action);
        ContentRepository repository = ContentRepository.getInstance(fragment.playerActivity);
        ParentalControlTask.setFlag(repository, ((ChannelDao) repository.database.getTrackDao()).updateFavouriteStatement,
                fragment.playerActivity.channel.uid, stream.streamId, add);
        // The model is changed after the database write, on the background thread.
        stream.favourite = add;
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // The fragment may have been detached while the write ran; then the refresh is skipped.
        if (fragment.isAdded()) {
            fragment.updateChannelInfo(fragment.playerActivity.selectedItem);
        }
    }
}
