/*
 * Saves a player record only when no stored row has its package name, by running a Room lookup
 * query and then an insert.
 */
package app.player;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

/** Data access object for interacting with PlayerInfo. */
public abstract class ExternalPlayerDao {

  /** Inserts the player unless one with the same package name is already stored. */
  public void saveExternalPlayer(PlayerInfo player) {
    String packageName = player.packageName;
    ExternalPlayerDaoImpl dao = (ExternalPlayerDaoImpl) this;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From ExternalPlayerModel WHERE player_package_name = ?",
        1);
    // A null package name is bound as SQL NULL, and `= ?` never matches NULL, so such a player is
    // always inserted.
    if (packageName == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, packageName);
    }
    Cursor cursor = dao.database.query(query);
    PlayerInfo existing;
    try {
      int uidIndex = cursor.getColumnIndexOrThrow("uid");
      int nameIndex = cursor.getColumnIndexOrThrow("player_name");
      int packageIndex = cursor.getColumnIndexOrThrow("player_package_name");
      // Only the first matching row is read; whether one exists alone decides the insert.
      if (cursor.moveToFirst()) {
        existing = new PlayerInfo();
        existing.uid = cursor.getLong(uidIndex);
        existing.playerName = cursor.getString(nameIndex);
        existing.packageName = cursor.getString(packageIndex);
      } else {
        existing = null;
      }
    } finally {
      // The cursor and the pooled query are released before the write, even when
      // getColumnIndexOrThrow throws for a missing column.
      cursor.close();
      query.release();
    }

    if (existing == null) {
      // The insert runs in its own transaction, committed only if the adapter insert returns
      // without throwing.
      dao.database.beginTransaction();
      try {
        dao.insertionAdapter.insert(player);
        dao.database.setTransactionSuccessful();
      } finally {
        dao.database.endTransaction();
      }
    }
  }
}
