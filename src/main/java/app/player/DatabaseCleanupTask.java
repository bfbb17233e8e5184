package app.player;

import android.os.AsyncTask;

/** Before another connection opens: clears the logged-in mark of every saved connection. */
public class DatabaseCleanupTask extends AsyncTask<Void, Void, Void> {
    public final ContentRepository repository;

    public DatabaseCleanupTask(ContentRepository repository) {
        this.repository = repository;
    }

    @Override
    public Void doInBackground(Void... voids) {
        androidx.room.SharedSQLiteStatement pool = ((PortalInfoDaoImpl) repository.database.getAlbumDao()).setAllLoggedInStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();
        repository.database.beginTransaction();
        try {
            statement.bindLong(1, 0);
            statement.executeUpdateDelete();
            repository.database.setTransactionSuccessful();
        } finally {
            repository.database.endTransaction();
            pool.release(statement);
        }
        return null;
    }
}
