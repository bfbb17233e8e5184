package app.player;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the PortalInfoModel table. Every write statement sits in its own pool and is
 * reused across calls.
 */
public final class PortalInfoDaoImpl extends PlaylistDao {
    public final AppDatabase2 database;

    public final SeriesInsertionAdapter insertAdapter;

    public final DeletionAdapter deleteAdapter;

    public final StatementPool resetLiveUpdatedStatement;

    public final StatementPool setLiveUpdatedStatement;

    public final StatementPool resetVodUpdatedStatement;

    public final StatementPool setVodUpdatedStatement;

    public final StatementPool resetSeriesUpdatedStatement;

    public final StatementPool setSeriesUpdatedStatement;

    public final StatementPool setLastPlayedStatement;

    public final StatementPool setLoggedInStatement;

    public final StatementPool setAllLoggedInStatement;

    public PortalInfoDaoImpl(AppDatabase2 database) {
        this.database = database;

        this.insertAdapter = new SeriesInsertionAdapter(database) {

            @Override
            public void bind(SqlStatement stmt, Object o) {
                // Bind positions 1 to 16 must follow the column order in createQuery. Null strings
                // are bound as SQL NULL rather than skipped, so every position is always filled.
                PortalInfo entity = (PortalInfo) o;
                ((FrameworkStatement) stmt).delegate.bindLong(1, entity.uid);
                String strConnName = entity.connectionName;

                if (strConnName == null) ((FrameworkStatement) stmt).delegate.bindNull(2);
                else ((FrameworkStatement) stmt).delegate.bindString(2, strConnName);

                String strType = entity.type;
                if (strType == null) ((FrameworkStatement) stmt).delegate.bindNull(3);
                else ((FrameworkStatement) stmt).delegate.bindString(3, strType);

                ((FrameworkStatement) stmt).delegate.bindLong(4, entity.loggedIn ? 1L : 0L);

                String strDomainUrl = entity.domainUrl;
                if (strDomainUrl == null) ((FrameworkStatement) stmt).delegate.bindNull(5);
                else ((FrameworkStatement) stmt).delegate.bindString(5, strDomainUrl);

                String strEpgUrl = entity.epgUrl;
                if (strEpgUrl == null) ((FrameworkStatement) stmt).delegate.bindNull(6);
                else ((FrameworkStatement) stmt).delegate.bindString(6, strEpgUrl);


                String strVodUrl = entity.vodUrl;
                if (strVodUrl == null) ((FrameworkStatement) stmt).delegate.bindNull(7);
                else ((FrameworkStatement) stmt).delegate.bindString(7, strVodUrl);

                String strUsername = entity.username;
                if (strUsername == null) ((FrameworkStatement) stmt).delegate.bindNull(8);
                else ((FrameworkStatement) stmt).delegate.bindString(8, strUsername);


                String strPassword = entity.password;

                if (strPassword == null) ((FrameworkStatement) stmt).delegate.bindNull(9);
                else ((FrameworkStatement) stmt).delegate.bindString(9, strPassword);

                String strEpgMode = entity.epgMode;

                if (strEpgMode == null) ((FrameworkStatement) stmt).delegate.bindNull(10);
                else ((FrameworkStatement) stmt).delegate.bindString(10, strEpgMode);

                String strEpgOffset = entity.epgOffset;
                if (strEpgOffset == null) ((FrameworkStatement) stmt).delegate.bindNull(11);
                else ((FrameworkStatement) stmt).delegate.bindString(11, strEpgOffset);

                String strGroupChannelNumbering = entity.groupChannelNumbering;

                if (strGroupChannelNumbering == null) ((FrameworkStatement) stmt).delegate.bindNull(12);
                else ((FrameworkStatement) stmt).delegate.bindString(12, strGroupChannelNumbering);

                // The timestamps are primitive longs, so they are never null. The reset statements
                // below write -1 into these same columns.
                long lastLiveUpdatedTime = entity.lastLiveUpdatedTime;
                ((FrameworkStatement) stmt).delegate.bindLong(13, lastLiveUpdatedTime);

                long lastVodUpdatedTime = entity.lastVodUpdatedTime;
                ((FrameworkStatement) stmt).delegate.bindLong(14, lastVodUpdatedTime);

                long lastSeriesUpdatedTime = entity.lastSeriesUpdatedTime;
                ((FrameworkStatement) stmt).delegate.bindLong(15, lastSeriesUpdatedTime);

                String strLastPlayedChannelName = entity.lastPlayedChannelName;
                if (strLastPlayedChannelName == null) ((FrameworkStatement) stmt).delegate.bindNull(16);
                else ((FrameworkStatement) stmt).delegate.bindString(16, strLastPlayedChannelName);

            }

            @Override
            public String createQuery() {
                // nullif stores NULL instead of a uid of 0, so a default 0 is never written as a
                // literal key. OR ABORT means a constraint conflict raises an error rather than
                // replacing the existing row.
                String s = "INSERT OR ABORT INTO `PortalInfoModel`(`uid`,`connection_name`,`type`,`logged_in`,`domain_url`,`epg_url`,`vod_url`,`username`,`password`,`epg_mode`,`epg_offset`,`group_channel_numbering`,`last_live_updated_time`,`last_vod_updated_time`,`last_series_updated_time`,`last_played_channel_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                return s;
            }
        };


        this.deleteAdapter = new DeletionAdapter(database) {

            @Override
            public void bind(SqlStatement stmt, Object o) {
                ((FrameworkStatement) stmt).delegate.bindLong(1, ((PortalInfo) o).uid);
            }


            @Override
            public String createQuery() {
                // Only the uid of the entity is used; its other fields play no part in the match.
                String s = "DELETE FROM `PortalInfoModel` WHERE `uid` = ?";
                return s;
            }

        };

        // flags that are created but never kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);

        this.resetLiveUpdatedStatement = new StatementPool(database) {
            @Override
            public String createQuery() {
                // uid is compared with LIKE. With a plain number bound and no wildcards, this
                // matches rows whose uid has the same text.
                String s = "UPDATE PortalInfoModel SET last_live_updated_time = -1 WHERE uid LIKE ?";
                return s;

            }
        };

        this.setLiveUpdatedStatement = new StatementPool(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new timestamp and parameter 2 is the uid; callers must bind
                // them in that order.
                String s = "UPDATE PortalInfoModel SET last_live_updated_time = ? WHERE uid LIKE ?";
                return s;
            }
        };

        this.resetVodUpdatedStatement = new StatementPool(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE ?";
                return s;

            }
        };

        this.setVodUpdatedStatement = new StatementPool(database) {

            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_vod_updated_time = ? WHERE uid LIKE ?";
                return s;
            }
        };

        this.resetSeriesUpdatedStatement = new StatementPool(database) {

            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_series_updated_time = -1 WHERE uid LIKE ?";
                return s;

            }
        };
        this.setSeriesUpdatedStatement = new StatementPool(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_series_updated_time = ? WHERE uid LIKE ?";
                return s;

            }
        };

        this.setLastPlayedStatement = new StatementPool(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET last_played_channel_name = ? WHERE uid LIKE ?";
                return s;


            }
        };

        this.setLoggedInStatement = new StatementPool(database) {
            @Override
            public String createQuery() {
                String s = "UPDATE PortalInfoModel SET logged_in = ? WHERE uid LIKE ?";
                return s;

            }
        };

        this.setAllLoggedInStatement = new StatementPool(database) {

            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row's logged_in flag is set to the bound
                // value.
                String s = "UPDATE PortalInfoModel SET logged_in = ?";
                return s;

            }
        };

        new AtomicBoolean(false);
    }


    /**
     * The statement is acquired before the transaction begins. On error the transaction ends
     * without being marked successful, which rolls it back, then the statement is released and the
     * error is rethrown.
     */
    @Override
    public void updateLastLiveUpdatedTime(long uid) {
        SqlStatement stmt = this.resetLiveUpdatedStatement.acquire();
        this.database.beginTransaction();
        try {
            ((FrameworkStatement) stmt).delegate.bindLong(1, uid);


            // setTransactionSuccessful runs only after execute returns, so a failed update is
            // never committed.
            stmt.execute();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.resetLiveUpdatedStatement.release(stmt);
            throw e;
        }
        this.database.endTransaction();
        // hand the pooled statement back
        StatementPool pool = this.resetLiveUpdatedStatement;
        // Only the pool's shared statement holds the pool lock. Any other statement that acquire
        // returned needs no unlock.
        if (stmt == pool.statement) {
            pool.lock.set(false);
        }

    }


    /**
     * Same pattern as updateLastLiveUpdatedTime: bind uid, run in a transaction, and roll back and
     * release on error, using the pool named below.
     */
    @Override
    public void updateLastVodUpdatedTime(long uid) {
        SqlStatement stmt = this.resetSeriesUpdatedStatement.acquire();
        this.database.beginTransaction();
        try {
            ((FrameworkStatement) stmt).delegate.bindLong(1, uid);


            stmt.execute();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.resetSeriesUpdatedStatement.release(stmt);
            throw e;
        }
        this.database.endTransaction();
        // hand the pooled statement back
        StatementPool pool = this.resetSeriesUpdatedStatement;
        if (stmt == pool.statement) {
            pool.lock.set(false);
        }


    }

    /**
     * Same pattern as updateLastLiveUpdatedTime, using the pool named below.
     */
    @Override
    public void updateLastSeriesUpdatedTime(long uid) {
        SqlStatement stmt = this.resetVodUpdatedStatement.acquire();
        this.database.beginTransaction();
        try {
            ((FrameworkStatement) stmt).delegate.bindLong(1, uid);


            stmt.execute();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.resetVodUpdatedStatement.release(stmt);
            throw e;
        }
        this.database.endTransaction();
        // hand the pooled statement back
        StatementPool pool = this.resetVodUpdatedStatement;
        if (stmt == pool.statement) {
            pool.lock.set(false);
        }

    }

    /**
     * Wraps the parent's insert logic in one transaction. The finally block always ends it, so an
     * exception rolls back any partial write.
     */
    @Override
    public void insertIfAbsent(PortalInfo entity) {
        this.database.beginTransaction();
        try {
            super.insertIfAbsent(entity);
            this.database.setTransactionSuccessful();
            return;
        } finally {
            this.database.endTransaction();
        }

    }


}
