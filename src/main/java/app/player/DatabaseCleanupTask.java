package app.player;

import android.os.AsyncTask;

/**
 * Signs every saved connection out (logged_in 0) before another one is opened.
 */
public class DatabaseCleanupTask extends AsyncTask<Void, Void, Void> {
    public final ContentRepository repository;

    public DatabaseCleanupTask(ContentRepository repository) {
        this.repository = repository;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Runs off the main thread and writes 0 to logged_in. The cast holds only while the album
        // DAO is a PortalInfoDaoImpl.
        repository.runUpdate(((PortalInfoDaoImpl) repository.database.getAlbumDao()).setAllLoggedInStatement, 0);
        return null;
    }
}
