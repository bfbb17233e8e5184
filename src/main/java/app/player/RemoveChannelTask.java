package app.player;

import android.os.AsyncTask;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Marks the channel with this stream id of the connection as hidden again (value 1) on a
 * background thread, after the channel list has been reloaded.
 */
public class RemoveChannelTask extends AsyncTask<Void, Void, Void> {
    public final ContentRepository database;
    public final long connectionId;
    public final String streamId;

    public RemoveChannelTask(ContentRepository db, long connectionId, String streamId) {
        this.database = db;
        this.connectionId = connectionId;
        this.streamId = streamId;
    }

    @Override
    public Void doInBackground(Void... voids) {
        ChannelDao channelDao = (ChannelDao) database.database.getTrackDao();
        SharedSQLiteStatement pool = channelDao.updateHiddenStatement;
        SupportSQLiteStatement statement = pool.acquire();
        channelDao.database.beginTransaction();
        try {
            statement.bindLong(1, 1);
            statement.bindLong(2, connectionId);
            if (streamId == null) statement.bindNull(3); else statement.bindString(3, streamId);
            statement.executeUpdateDelete();
            channelDao.database.setTransactionSuccessful();
        } finally {
            channelDao.database.endTransaction();
            pool.release(statement);
        }
        return null;
    }
}
