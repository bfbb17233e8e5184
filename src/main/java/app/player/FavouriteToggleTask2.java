/*
 * Background task that saves a channel's favourite flag for the fragment's portal user. It also
 * updates the in-memory model, then sets the fragment's button text on the UI thread.
 */
package app.player;

import android.os.AsyncTask;

public class FavouriteToggleTask2 extends AsyncTask<Void, Void, Object> {

    public final ProgramDetailFragment fragment;
    public final String action;
    public final LiveTVModel favourite;

    public FavouriteToggleTask2(final ProgramDetailFragment fragment, final String action, final LiveTVModel favourite) {
        this.fragment = fragment;
        this.action = action;
        this.favourite = favourite;
    }

    @Override
    public Object doInBackground(Void... objects) {
        ContentRepository repository = ContentRepository.getInstance(fragment.activity);
        // Any action other than "add", in any letter case, clears the flag.
        boolean add = action.equalsIgnoreCase("add");
        ParentalControlTask.setFlag(repository, ((ChannelDao) repository.database.getTrackDao()).updateFavouriteStatement,
                fragment.portalInfo.uid, favourite.streamId, add);
        favourite.favourite = add;
        return null;
    }

    @Override
    public void onPostExecute(Object object) {
        super.onPostExecute(object);
        // The button shows the next available action: after an add it offers removal.
        if (action.equalsIgnoreCase("add")) {
            fragment.favouriteButton.setText("Remove From Favourite");
        } else {
            fragment.favouriteButton.setText("Add to Favourite");
        }
    }
}
