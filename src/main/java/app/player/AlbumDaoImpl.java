/*
 * Reads and writes rows of the ResumeAtVODModel table, each holding a resume percentage for a
 * connection and VOD id, using Room statements. findByKey runs a parameterized select and maps the
 * first row, or returns null. The constructor builds an insert adapter and an update statement on
 * the same database, and upsert runs the inherited upsert inside one transaction.
 */
package app.player;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

public final class AlbumDaoImpl extends ResumeVodDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement updateStatement;
    public final EntityInsertionAdapter insertAdapter;

    @Override // app.player.ResumeVodDao
    public ResumeVod findByKey(long connectionId, String vodId) {
        // The pooled query holds 2 arguments and must be released after use, which the finally
        // block does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ResumeAtVODModel WHERE connection_id =? AND vod_id=?", 2);
        statement.bindLong(1, connectionId);
        // A null id is bound as SQL NULL, which equals nothing in the WHERE clause, so no row
        // matches.
        if (vodId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, vodId);
        }
        Cursor query = this.database.query(statement);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("connection_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("vod_id");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("resume_at_percentage");
            ResumeVod resumeVod = null;
            // Only the first matching row is mapped; any further rows are ignored.
            if (query.moveToFirst()) {
                ResumeVod found = new ResumeVod();
                found.uid = query.getLong(columnIndexOrThrow);
                found.connectionId = query.getLong(columnIndexOrThrow2);
                found.vodId = query.getString(columnIndexOrThrow3);
                found.resumeAtPercentage = query.getDouble(columnIndexOrThrow4);
                resumeVod = found;
            }
            return resumeVod;
        } finally {
            query.close();
            statement.release();
        }
    }

    public AlbumDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<ResumeVod>(db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ResumeVod resumeVod) {
                // Binding order follows the four placeholders of the insert query.
                statement.bindLong(1, resumeVod.uid);
                statement.bindLong(2, resumeVod.connectionId);
                String vodId = resumeVod.vodId;
                if (vodId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, vodId);
                }
                statement.bindDouble(4, resumeVod.resumeAtPercentage);
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif turns a uid of 0 into NULL, so new entities need no key of their own, and
                // OR ABORT makes a constraint conflict fail the insert.
                return "INSERT OR ABORT INTO `ResumeAtVODModel`(`uid`,`connection_id`,`vod_id`,`resume_at_percentage`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Arguments bind in order: percentage first, then connection_id and vod_id.
                return "UPDATE ResumeAtVODModel SET resume_at_percentage=? WHERE connection_id=? AND vod_id=?";
            }
        };
    }

    @Override // app.player.ResumeVodDao
    public void upsert(ResumeVod resumeVod) {
        // Whatever super.upsert writes commits together, or rolls back if it throws before
        // setTransactionSuccessful.
        this.database.beginTransaction();
        try {
            super.upsert(resumeVod);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
