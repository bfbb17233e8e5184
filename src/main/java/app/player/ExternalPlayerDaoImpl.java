package app.player;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the ExternalPlayerModel table: the insert used by saveExternalPlayer.
 */
public final class ExternalPlayerDaoImpl extends ExternalPlayerDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;

    public ExternalPlayerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif sends a uid of 0 as NULL, so 0 means no uid given; OR ABORT fails the
                // insert on a constraint clash.
                return "INSERT OR ABORT INTO `ExternalPlayerModel`(`uid`,`player_name`,`player_package_name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                // Items must be PlayerInfo; anything else throws ClassCastException.
                PlayerInfo entity = (PlayerInfo) item;
                statement.bindLong(1, entity.uid);
                // Null text is bound as SQL NULL, since bindString does not take null.
                if (entity.playerName == null) statement.bindNull(2); else statement.bindString(2, entity.playerName);
                if (entity.packageName == null) statement.bindNull(3); else statement.bindString(3, entity.packageName);
            }
        };
    }
}
