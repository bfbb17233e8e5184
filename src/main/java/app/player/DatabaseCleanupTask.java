package app.player;

import android.os.AsyncTask;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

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
        PortalInfoDaoImpl dao = (PortalInfoDaoImpl) repository.database.getAlbumDao();
        SharedSQLiteStatement pool = dao.setAllLoggedInStatement;
        SupportSQLiteStatement statement = pool.acquire();
        dao.database.beginTransaction();
        try {
            statement.bindLong(1, 0);
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            pool.release(statement);
        }
        return null;
    }
}
