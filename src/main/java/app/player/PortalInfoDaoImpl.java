/*
 * Writes portal records to the PortalInfoModel table through Room. The constructor builds an
 * insert adapter, a delete-by-uid adapter and a set of reusable UPDATE statements, all bound to
 * the one RoomDatabase held in database. Each update method shown acquires its shared statement,
 * binds the uid and runs it inside a transaction. It ends that transaction before releasing the
 * statement, on success and on failure alike. insertIfAbsent wraps the inherited insert logic in
 * its own transaction, so a failure anywhere inside it rolls back as a whole.
 */
package app.player;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PortalInfoDaoImpl extends PlaylistDao {
    /**
     * Database that every adapter and statement is created against and that the update methods
     * open and close transactions on.
     */
    public final RoomDatabase database;

    /**
     * Inserts one PortalInfo row per bind call, and the column order in createQuery must match
     * bind indexes 1 to 16 exactly.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * Deletes a row by uid alone; no other field of the entity is bound.
     */
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Sets last_live_updated_time to -1 for the row matching a bound uid;
     * updateLastLiveUpdatedTime runs it.
     */
    public final SharedSQLiteStatement resetLiveUpdatedStatement;

    /**
     * Takes the new time at index 1 and the uid at index 2; the setVod, setSeries, setLastPlayed
     * and setLoggedIn statements follow the same value-then-uid order.
     */
    public final SharedSQLiteStatement setLiveUpdatedStatement;

    public final SharedSQLiteStatement resetVodUpdatedStatement;

    public final SharedSQLiteStatement setVodUpdatedStatement;

    public final SharedSQLiteStatement resetSeriesUpdatedStatement;

    public final SharedSQLiteStatement setSeriesUpdatedStatement;

    public final SharedSQLiteStatement setLastPlayedStatement;

    public final SharedSQLiteStatement setLoggedInStatement;

    /**
     * Has one placeholder and no WHERE clause, so it writes logged_in on every row of the table.
     */
    public final SharedSQLiteStatement setAllLoggedInStatement;

    public PortalInfoDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                // The cast is unchecked, so binding an object that is not a PortalInfo throws
                // ClassCastException.
                PortalInfo entity = (PortalInfo) o;
                // The query wraps this value in nullif(?, 0), so a uid of 0 is stored as NULL,
                // which lets SQLite assign the key when uid is an integer primary key.
                stmt.bindLong(1, entity.uid);
                String strConnName = entity.connectionName;

                // A null string binds SQL NULL rather than an empty string; each nullable text
                // column below follows the same pattern.
                if (strConnName == null) stmt.bindNull(2);
                else stmt.bindString(2, strConnName);

                String strType = entity.type;
                if (strType == null) stmt.bindNull(3);
                else stmt.bindString(3, strType);

                // The boolean is stored as 1 or 0 because SQLite has no boolean type.
                stmt.bindLong(4, entity.loggedIn ? 1L : 0L);

                String strDomainUrl = entity.domainUrl;
                if (strDomainUrl == null) stmt.bindNull(5);
                else stmt.bindString(5, strDomainUrl);

                String strEpgUrl = entity.epgUrl;
                if (strEpgUrl == null) stmt.bindNull(6);
                else stmt.bindString(6, strEpgUrl);


                String strVodUrl = entity.vodUrl;
                if (strVodUrl == null) stmt.bindNull(7);
                else stmt.bindString(7, strVodUrl);

                String strUsername = entity.username;
                if (strUsername == null) stmt.bindNull(8);
                else stmt.bindString(8, strUsername);


                String strPassword = entity.password;

                if (strPassword == null) stmt.bindNull(9);
                else stmt.bindString(9, strPassword);

                String strEpgMode = entity.epgMode;

                if (strEpgMode == null) stmt.bindNull(10);
                else stmt.bindString(10, strEpgMode);

                String strEpgOffset = entity.epgOffset;
                if (strEpgOffset == null) stmt.bindNull(11);
                else stmt.bindString(11, strEpgOffset);

                String strGroupChannelNumbering = entity.groupChannelNumbering;

                if (strGroupChannelNumbering == null) stmt.bindNull(12);
                else stmt.bindString(12, strGroupChannelNumbering);

                // The three timestamps are primitive longs, so they are always bound as numbers
                // and never as NULL.
                long lastLiveUpdatedTime = entity.lastLiveUpdatedTime;
                stmt.bindLong(13, lastLiveUpdatedTime);

                long lastVodUpdatedTime = entity.lastVodUpdatedTime;
                stmt.bindLong(14, lastVodUpdatedTime);

                long lastSeriesUpdatedTime = entity.lastSeriesUpdatedTime;
                stmt.bindLong(15, lastSeriesUpdatedTime);

                String strLastPlayedChannelName = entity.lastPlayedChannelName;
                if (strLastPlayedChannelName == null) stmt.bindNull(16);
                else stmt.bindString(16, strLastPlayedChannelName);

            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as an existing uid, fail this
                // statement with an exception instead of replacing the row.
                String s = "INSERT OR ABORT INTO `PortalInfoModel`(`uid`,`connection_name`,`type`,`logged_in`,`domain_url`,`epg_url`,`vod_url`,`username`,`password`,`epg_mode`,`epg_offset`,`group_channel_numbering`,`last_live_updated_time`,`last_vod_updated_time`,`last_series_updated_time`,`last_played_channel_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                return s;
            }
        };


        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                stmt.bindLong(1, ((PortalInfo) o).uid);
            }


            @Override
            public String createQuery() {
                String s = "DELETE FROM `PortalInfoModel` WHERE `uid` = ?";
                return s;
            }

        };

        // flags that are created but never kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);

        this.resetLiveUpdatedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // uid is compared with LIKE, so the bound long is matched as text; since its
                // digits hold no wildcard characters, only the row with that same uid matches.
                String s = "UPDATE PortalInfoModel SET last_live_updated_time = -1 WHERE uid LIKE ?";
                return s;

            }
        };

        this.setLiveUpdatedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_live_updated_time = ? WHERE uid LIKE ?";
                return s;
            }
        };

        this.resetVodUpdatedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE ?";
                return s;

            }
        };

        this.setVodUpdatedStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_vod_updated_time = ? WHERE uid LIKE ?";
                return s;
            }
        };

        this.resetSeriesUpdatedStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_series_updated_time = -1 WHERE uid LIKE ?";
                return s;

            }
        };
        this.setSeriesUpdatedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_series_updated_time = ? WHERE uid LIKE ?";
                return s;

            }
        };

        this.setLastPlayedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_played_channel_name = ? WHERE uid LIKE ?";
                return s;


            }
        };

        this.setLoggedInStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET logged_in = ? WHERE uid LIKE ?";
                return s;

            }
        };

        this.setAllLoggedInStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET logged_in = ?";
                return s;

            }
        };

        new AtomicBoolean(false);
    }


    @Override
    public void updateLastLiveUpdatedTime(long uid) {
        // acquire hands out the shared compiled statement when it is free, so every exit path
        // below has to release it again.
        SupportSQLiteStatement stmt = this.resetLiveUpdatedStatement.acquire();
        // The transaction begins only after acquire succeeds, so a failing acquire leaves nothing
        // to end.
        this.database.beginTransaction();
        try {
            // The reset query has a single placeholder, the uid at index 1.
            stmt.bindLong(1, uid);


            stmt.execute();
            // Marking success before endTransaction is what makes the UPDATE commit; ending
            // without it rolls the change back.
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // On any failure the transaction ends unmarked and rolls back. The statement is then
            // released before rethrowing, so the next acquire can still reuse it.
            this.database.endTransaction();
            this.resetLiveUpdatedStatement.release(stmt);
            throw e;
        }
        // On the success path, ending the marked transaction commits the change, and only then is
        // the statement released.
        this.database.endTransaction();
        // hand the pooled statement back
        SharedSQLiteStatement pool = this.resetLiveUpdatedStatement;
        pool.release(stmt);

    }


    @Override
    public void updateLastVodUpdatedTime(long uid) {
        // Same sequence as updateLastLiveUpdatedTime, but it sets last_vod_updated_time to -1 for
        // the given uid.
        SupportSQLiteStatement stmt = this.resetVodUpdatedStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.bindLong(1, uid);


            stmt.execute();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.resetVodUpdatedStatement.release(stmt);
            throw e;
        }
        this.database.endTransaction();
        // hand the pooled statement back
        SharedSQLiteStatement pool = this.resetVodUpdatedStatement;
        pool.release(stmt);


    }

    @Override
    public void updateLastSeriesUpdatedTime(long uid) {
        // Same sequence as updateLastLiveUpdatedTime, but it sets last_series_updated_time to -1
        // for the given uid.
        SupportSQLiteStatement stmt = this.resetSeriesUpdatedStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.bindLong(1, uid);


            stmt.execute();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.resetSeriesUpdatedStatement.release(stmt);
            throw e;
        }
        this.database.endTransaction();
        // hand the pooled statement back
        SharedSQLiteStatement pool = this.resetSeriesUpdatedStatement;
        pool.release(stmt);

    }

    @Override
    public void insertIfAbsent(PortalInfo entity) {
        // An exception from the inherited insert skips setTransactionSuccessful, so the
        // endTransaction in finally rolls the whole operation back.
        this.database.beginTransaction();
        try {
            // Any reads and writes the parent method performs here all share this one transaction.
            super.insertIfAbsent(entity);
            this.database.setTransactionSuccessful();
            return;
        } finally {
            this.database.endTransaction();
        }

    }


}
