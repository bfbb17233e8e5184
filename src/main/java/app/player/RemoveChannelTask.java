package app.player;

import android.os.AsyncTask;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Marks the live channel with this stream id of the connection as hidden, on a background thread. */
public class RemoveChannelTask extends AsyncTask<Void, Void, Void> {
    public final ContentRepository repository;
    public final long connectionId;
    public final String streamId;

    public RemoveChannelTask(ContentRepository repository, long connectionId, String streamId) {
        this.repository = repository;
        this.connectionId = connectionId;
        this.streamId = streamId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        SharedSQLiteStatement pool = ((ChannelDao) repository.database.getTrackDao()).updateHiddenStatement;
        SupportSQLiteStatement statement = pool.acquire();
        repository.database.beginTransaction();
        try {
            statement.bindLong(1, 1);
            statement.bindLong(2, connectionId);
            if (streamId == null) statement.bindNull(3); else statement.bindString(3, streamId);
            statement.executeUpdateDelete();
            repository.database.setTransactionSuccessful();
        } finally {
            repository.database.endTransaction();
            pool.release(statement);
        }
        return null;
    }
}
