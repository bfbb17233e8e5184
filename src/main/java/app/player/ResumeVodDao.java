/*
 * Saves a resume record by first looking it up by connection id and vod id through findByKey, then
 * updating the stored percentage of an existing row or inserting the whole record. Both branches
 * run in their own transaction on the AlbumDaoImpl that this object is cast to.
 */
package app.player;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class ResumeVodDao {

    public void upsert(ResumeVod resumeVod) {
        if (findByKey(resumeVod.connectionId, resumeVod.vodId) != null) {
            // existing entry: update its stored position
            double position = resumeVod.resumeAtPercentage;
            long portalId = resumeVod.connectionId;
            String key = resumeVod.vodId;
            // The cast only works when this is a AlbumDaoImpl.
            AlbumDaoImpl dao = (AlbumDaoImpl) this;
            // Parameters bind as 1 percentage, 2 connection id, 3 vod id; the failure path ends
            // the transaction and releases the statement before rethrowing, the same order as the
            // success path.
            SupportSQLiteStatement statement = dao.updateStatement.acquire();
            dao.database.beginTransaction();
            try {
                statement.bindDouble(1, position);
                statement.bindLong(2, portalId);
                // A null vod id is bound as SQL NULL.
                if (key == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, key);
                }
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                dao.database.endTransaction();
                dao.updateStatement.release(statement);
                throw e;
            }
            dao.database.endTransaction();
            SharedSQLiteStatement updateStatement = dao.updateStatement;
            updateStatement.release(statement);
        } else {
            AlbumDaoImpl dao = (AlbumDaoImpl) this;
            dao.database.beginTransaction();
            try {
                dao.insertAdapter.insert(resumeVod);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        }
    }

    public abstract ResumeVod findByKey(long portalId, String key);
}
