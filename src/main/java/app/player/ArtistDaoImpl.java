package app.player;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Data access for the EPGModel table: the guide of a connection is deleted and inserted as a whole.
 */
public final class ArtistDaoImpl extends ArtistDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public ArtistDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the key. INSERT OR
                // ABORT fails on a conflict, and the transaction then rolls back.
                return "INSERT OR ABORT INTO `EPGModel`(`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                EpgEntry entity = (EpgEntry) item;
                // Bound as given; 0 becomes NULL through nullif.
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.connectionId);
                // Null strings are bound as SQL NULL.
                if (entity.programmeTitle == null) statement.bindNull(3); else statement.bindString(3, entity.programmeTitle);
                if (entity.programmeDesc == null) statement.bindNull(4); else statement.bindString(4, entity.programmeDesc);
                if (entity.epgChannelId == null) statement.bindNull(5); else statement.bindString(5, entity.epgChannelId);
                statement.bindLong(6, entity.startTime);
                statement.bindLong(7, entity.endTime);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM EPGModel WHERE connection_id = ?";
            }
        };
    }

    @Override
    public void deleteByConnection(long connectionId) {
        // The shared statement is released in finally, even when the delete throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
            statement.bindLong(1, connectionId);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public void insertAll(List<EpgEntry> entries) {
        // One transaction for the whole list: a failed insert stores none of the entries.
        database.beginTransaction();
        try {
            insertAdapter.insert(entries);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
