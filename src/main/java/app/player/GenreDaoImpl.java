package app.player;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the ResumeAtEpisodeModel table: where each episode of a series was left.
 */
public final class GenreDaoImpl extends GenreDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement updateStatement;

    /**
     * The insert adapter and the update statement are built once here and reused by every call.
     */
    public GenreDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so the table assigns the key for a new
                // entity; OR ABORT makes a clashing key fail the insert instead of replacing the
                // row.
                return "INSERT OR ABORT INTO `ResumeAtEpisodeModel`(`uid`,`connection_id`,`season_id`,`series_id`,`episode_id`,`resume_at_percentage`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                ResumeEpisode entity = (ResumeEpisode) item;
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.connectionId);
                // A null id is bound as SQL NULL, because bindString does not accept null.
                if (entity.seasonId == null) statement.bindNull(3); else statement.bindString(3, entity.seasonId);
                if (entity.seriesId == null) statement.bindNull(4); else statement.bindString(4, entity.seriesId);
                if (entity.episodeId == null) statement.bindNull(5); else statement.bindString(5, entity.episodeId);
                statement.bindDouble(6, entity.resumeAtPercentage);
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only the percentage changes; the row is matched by the same three keys the
                // lookup uses.
                return "UPDATE ResumeAtEpisodeModel SET resume_at_percentage = ? WHERE connection_id = ? AND series_id = ? AND episode_id = ?";
            }
        };
    }

    @Override
    public ResumeEpisode getResumeEpisode(String seriesId, String episodeId, long connectionId) {
        // 3 is the number of placeholders; the pooled query must be released after use.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResumeAtEpisodeModel WHERE connection_id = ? AND series_id = ? AND episode_id = ?", 3);
        query.bindLong(1, connectionId);
        // A null id binds NULL, and "= NULL" never matches in SQL, so such a lookup finds no row.
        if (seriesId == null) query.bindNull(2); else query.bindString(2, seriesId);
        if (episodeId == null) query.bindNull(3); else query.bindString(3, episodeId);
        Cursor cursor = database.query(query);
        try {
            // With no matching row, null is returned; otherwise only the first row is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            ResumeEpisode found = new ResumeEpisode();
            found.uid = cursor.getLong(cursor.getColumnIndexOrThrow("uid"));
            found.connectionId = cursor.getLong(cursor.getColumnIndexOrThrow("connection_id"));
            found.seasonId = cursor.getString(cursor.getColumnIndexOrThrow("season_id"));
            found.seriesId = cursor.getString(cursor.getColumnIndexOrThrow("series_id"));
            found.episodeId = cursor.getString(cursor.getColumnIndexOrThrow("episode_id"));
            found.resumeAtPercentage = cursor.getDouble(cursor.getColumnIndexOrThrow("resume_at_percentage"));
            return found;
        } finally {
            // Runs on every path, including the early null return, so the cursor is closed and the
            // query goes back to the pool.
            cursor.close();
            query.release();
        }
    }

    /** Updates the episode's row when there is one, else inserts it. */
    @Override
    public void upsert(ResumeEpisode episode) {
        // The lookup runs before the transaction begins. A null series or episode id is never
        // found, so such an entity is always inserted.
        boolean exists = getResumeEpisode(episode.seriesId, episode.episodeId, episode.connectionId) != null;
        // Acquired even on the insert path; it is released in the finally block.
        SupportSQLiteStatement statement = updateStatement.acquire();
        database.beginTransaction();
        try {
            if (exists) {
                // Binding order follows the UPDATE's placeholders: percentage, connection, series,
                // episode.
                statement.bindDouble(1, episode.resumeAtPercentage);
                statement.bindLong(2, episode.connectionId);
                if (episode.seriesId == null) statement.bindNull(3); else statement.bindString(3, episode.seriesId);
                if (episode.episodeId == null) statement.bindNull(4); else statement.bindString(4, episode.episodeId);
                statement.executeUpdateDelete();
            } else {
                insertAdapter.insert(episode);
            }
            // Without this mark, endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returns the shared statement so the next acquire can reuse it.
            updateStatement.release(statement);
        }
    }
}
