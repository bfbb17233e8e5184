package app.player;

import android.os.AsyncTask;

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
        // true sets the hidden flag; this runs on the task's background thread because it writes
        // the database.
        ParentalControlTask.setFlag(database, ((ChannelDao) database.database.getTrackDao()).updateHiddenStatement, connectionId, streamId, true);
        return null;
    }
}
