/*
 * Runs one parameterised update on a background thread through the channel DAO's shared
 * favourite-update statement, binding the value 1, the entity id and the label. The statement is
 * acquired, used inside a database transaction and released on both the success and failure paths.
 */
package app.player;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.os.AsyncTask;

public class ChannelLoadTask3 extends AsyncTask<Void, Void, Void> {
  public final long entityId;
  public final String label;
  public final ContentRepository database;

  @Override
  public Void doInBackground(Void... voids) {
    LiveTvDao liveTvDao = database.database.getTrackDao();
    long entityId = this.entityId;
    String label = this.label;
    // The cast throws ClassCastException unless the DAO returned by getTrackDao is a ChannelDao.
    ChannelDao channelDao = (ChannelDao) liveTvDao;
    SupportSQLiteStatement statement = channelDao.updateFavouriteStatement.acquire();
    channelDao.database.beginTransaction();
    long favourite = 1;
    try {
      statement.bindLong(1, favourite);
      statement.bindLong(2, entityId);
      // A null label is bound as SQL NULL through bindNull instead of bindString.
      if (label == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, label);
      }
      statement.executeUpdateDelete();
      channelDao.database.setTransactionSuccessful();
    } catch (Throwable e) {
      channelDao.database.endTransaction();
      channelDao.updateFavouriteStatement.release(statement);
      throw e;
    }
    channelDao.database.endTransaction();
    SharedSQLiteStatement favouriteStatement = channelDao.updateFavouriteStatement;
    favouriteStatement.release(statement);
    return null;
  }

  public ChannelLoadTask3(ContentRepository db, long entityId, String label) {
    this.database = db;
    this.entityId = entityId;
    this.label = label;
  }
}
