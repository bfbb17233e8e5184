package app.player;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrevan.player.rebrands.neutro_databases.AppDatabase;

import java.util.ArrayList;

/**
 * Data access for the LiveHistory table: the statements getLiveStreams and saveLiveStream use.
 */
public final class ProfileDaoImpl extends ProfileDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfSearchRequest;
    public final SharedSQLiteStatement __deleteLiveTVModelCategory;

    public ProfileDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfSearchRequest = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so a new row gets a generated uid. OR
                // ABORT fails the insert on a constraint conflict.
                return "INSERT OR ABORT INTO `LiveHistory`(`uid`,`connection_id`,`stream_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                LiveHistory entity = (LiveHistory) item;
                statement.bindLong(1, entity.uid);
                statement.bindLong(2, entity.connectionId);
                // A null streamId is bound as SQL NULL, not as a string.
                if (entity.streamId == null) statement.bindNull(3); else statement.bindString(3, entity.streamId);
            }
        };
        // Drops the earlier history row of the same stream, so a stream watched again is listed once.
        this.__deleteLiveTVModelCategory = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches both connection and stream, so the same stream under another connection
                // keeps its row.
                return "DELETE FROM LiveHistory WHERE connection_id = ? AND stream_id = ?";
            }
        };
    }

    /**
     * Fills the guide lists of the given channel ids, as ChannelDao does for its channels.
     */
    public void fillEpgPrograms(ArrayMap<String, ArrayList<EpgEntry>> map) {
        ((ChannelDao) ((AppDatabase) __db).getTrackDao()).loadEpgByChannelIds(map);
    }
}
