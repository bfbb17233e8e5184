package app.player;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

/**
 * Adds a film or a series to the favourites, or removes it ("add" / "remove"); the model that is not null says
 * which. Afterwards the detail page shows the other button and the favourite icon follows.
 */
public class FavoriteTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final PortalInfo portal;
    public final VodModel vod;
    public final String action;
    public final SeriesModel series;
    public final MediaDetailFragment page;
    public final DetailsDialogFragment dialog;

    public FavoriteTask(MediaDetailFragment page, VodModel vod, String action, SeriesModel series) {
        // Context and portal are read here, on the caller's thread, not in the background.
        this.context = page.hostActivity;
        this.portal = page.accountInfo;
        this.page = page;
        this.dialog = null;
        this.vod = vod;
        this.action = action;
        this.series = series;
    }

    public FavoriteTask(DetailsDialogFragment dialog, VodModel vod, String action, SeriesModel series) {
        this.context = dialog.activity;
        this.portal = dialog.portalModel;
        this.page = null;
        this.dialog = dialog;
        this.vod = vod;
        this.action = action;
        this.series = series;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Any action other than exactly "add", null included, removes; the match is
        // case-sensitive.
        boolean favourite = "add".equals(action);
        ContentRepository repository = ContentRepository.getInstance(context);
        // A film takes precedence when both models are given; with neither, no row changes but the
        // buttons still switch.
        if (vod != null) {
            ParentalControlTask.setFlag(repository, ((VodDaoImpl) repository.database.getHistoryDao()).__preparedStmtOfSwapFavourite, portal.uid, vod.streamId, favourite);
            // The in-memory model is changed on the background thread, after the database write.
            vod.favourite = favourite;
        } else if (series != null) {
            ParentalControlTask.setFlag(repository, ((SeriesModelDao) repository.database.getQueueDao()).updateFavouriteStatement, portal.uid, series.seriesId, favourite);
            series.favourite = favourite;
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        boolean favourite = "add".equals(action);
        if (page != null) {
            page.favourite = favourite;
            show(favourite, page.favouriteIcon, page.addFavouriteButton, page.removeFavouriteButton);
        } else {
            dialog.inFavorites = favourite;
            show(favourite, dialog.favoriteIcon, dialog.addButton, dialog.removeButton);
        }
    }

    /**
     * Focus goes to the button left visible, since the one that had it has just been hidden.
     */
    private static void show(boolean favourite, View icon, TextView add, TextView remove) {
        icon.setVisibility(favourite ? View.VISIBLE : View.GONE);
        add.setVisibility(favourite ? View.GONE : View.VISIBLE);
        remove.setVisibility(favourite ? View.VISIBLE : View.GONE);
        (favourite ? remove : add).requestFocus();
    }
}
