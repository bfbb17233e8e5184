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
        if (action.equalsIgnoreCase("add")) {
            ContentRepository.getInstance(fragment.activity).setLiveFavouriteFlag(fragment.portalInfo, favourite.streamId, favourite.streamUrl, true);
            favourite.favourite = true;
        } else {
            ContentRepository.getInstance(fragment.activity).setLiveFavouriteFlag(fragment.portalInfo, favourite.streamId, favourite.streamUrl, false);
            favourite.favourite = false;
        }
        return null;
    }

    @Override
    public void onPostExecute(Object object) {
        super.onPostExecute((Void) object);
        if (action.equalsIgnoreCase("add")) {
            fragment.favouriteButton.setText("Remove From Favourite");
        } else {
            fragment.favouriteButton.setText("Add to Favourite");
        }
    }
}
