package app.player;

import android.os.AsyncTask;

/**
 * Marks the live, VOD and series data of one connection as never loaded (-1), so the next
 * sign-in loads them afresh.
 */
public class PortalDataTask extends AsyncTask<Void, Void, Void> {
    public final ContentRepository repository;
    public final long portalId;

    public PortalDataTask(ContentRepository repository, long portalId) {
        this.repository = repository;
        this.portalId = portalId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        PlaylistDao dao = repository.database.getAlbumDao();
        // The live, VOD and series times are reset by three separate updates. These database
        // writes run off the main thread.
        dao.updateLastLiveUpdatedTime(portalId);
        dao.updateLastVodUpdatedTime(portalId);
        dao.updateLastSeriesUpdatedTime(portalId);
        return null;
    }
}
