package app.player;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.evrevan.player.rebrands.neutro_databases.AppDatabase;
import com.evrevan.player.rebrands.neutro_databases.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The app's one way into its database: opens AppDatabase once per process and offers the reads
 * and writes the screens and tasks ask for.
 */
public class ContentRepository {
    private static final String DATABASE_NAME = "app_database";
    /**
     * Guarded by getInstance's class lock. It is made on the first call and kept for the process.
     */
    private static ContentRepository instance;
    /** Categories put ahead of the portal's own in a category list; the first stands for all of its channels. */
    public static final String[] defaultCategories = {"All"};

    public final AppDatabase database;

    private ContentRepository(Context context) {
        this(open(context));
        // Publishes the database through AppDatabase.instance. Only this Context path sets it; the
        // AppDatabase constructor leaves it untouched.
        AppDatabase.instance = database;
    }

    /**
     * Package-private, so an already-open database can be passed in directly.
     */
    ContentRepository(AppDatabase database) {
        this.database = database;
    }

    private static AppDatabase open(Context context) {
        AppDatabase_Impl impl = new AppDatabase_Impl();
        // Uses the application context, so the process-wide instance never keeps an Activity
        // alive.
        impl.init(new DatabaseConfiguration(context.getApplicationContext(), DATABASE_NAME, new FrameworkSQLiteOpenHelperFactory(),
                new RoomDatabase.MigrationContainer(), null, true, RoomDatabase.JournalMode.TRUNCATE,
                Executors.newSingleThreadExecutor(), true, null));
        return impl;
    }

    /**
     * Synchronized, so threads racing on first use still share one repository and one database.
     */
    public static synchronized ContentRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ContentRepository(context);
        }
        return instance;
    }

    /** The connection marked logged in, or null. */
    public PortalInfo getLoggedInPortal() {
        // logged_in is matched against 1. If several rows carry it, the first row the cursor
        // returns wins.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PortalInfoModel WHERE logged_in = ?", 1);
        query.bindLong(1, 1);
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? readPortal(cursor) : null;
        } finally {
            cursor.close();
            // The pooled query goes back to Room only after its cursor is closed. It must not be
            // used after release.
            query.release();
        }
    }

    /** The uid of the connection saved under this name and portal address, or 0 when there is none. */
    public long getPortalUid(String connectionName, String domainUrl) {
        // A null is bound as NULL. "= NULL" never matches in SQL, so a null argument always yields
        // 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uid FROM PortalInfoModel WHERE connection_name = ? AND domain_url = ?", 2);
        if (connectionName == null) query.bindNull(1); else query.bindString(1, connectionName);
        if (domainUrl == null) query.bindNull(2); else query.bindString(2, domainUrl);
        Cursor cursor = database.query(query);
        try {
            // 0 means no match, so callers must treat it as absent.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Columns are found by name, so SELECT order doesn't matter. A missing column throws
     * IllegalArgumentException.
     */
    static PortalInfo readPortal(Cursor cursor) {
        PortalInfo portal = new PortalInfo();
        portal.uid = cursor.getLong(cursor.getColumnIndexOrThrow("uid"));
        portal.connectionName = cursor.getString(cursor.getColumnIndexOrThrow("connection_name"));
        portal.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        // Any nonzero value counts as logged in.
        portal.loggedIn = cursor.getInt(cursor.getColumnIndexOrThrow("logged_in")) != 0;
        portal.domainUrl = cursor.getString(cursor.getColumnIndexOrThrow("domain_url"));
        portal.epgUrl = cursor.getString(cursor.getColumnIndexOrThrow("epg_url"));
        portal.vodUrl = cursor.getString(cursor.getColumnIndexOrThrow("vod_url"));
        portal.username = cursor.getString(cursor.getColumnIndexOrThrow("username"));
        portal.password = cursor.getString(cursor.getColumnIndexOrThrow("password"));
        portal.epgMode = cursor.getString(cursor.getColumnIndexOrThrow("epg_mode"));
        portal.epgOffset = cursor.getString(cursor.getColumnIndexOrThrow("epg_offset"));
        portal.groupChannelNumbering = cursor.getString(cursor.getColumnIndexOrThrow("group_channel_numbering"));
        portal.lastLiveUpdatedTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_live_updated_time"));
        portal.lastVodUpdatedTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_vod_updated_time"));
        portal.lastSeriesUpdatedTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_series_updated_time"));
        portal.lastPlayedChannelName = cursor.getString(cursor.getColumnIndexOrThrow("last_played_channel_name"));
        return portal;
    }

    /** Sets the logged_in flag of one connection, off the calling thread. */
    public void updatePortalFlagAsync(final long id, final boolean loggedIn) {
        // Returns before the update runs. The caller gets no result and no error back.
        database.getQueryExecutor().execute(new Runnable() {
            @Override
            public void run() {
                PortalInfoDaoImpl dao = (PortalInfoDaoImpl) database.getAlbumDao();
                // Bound as 1/0 to match the "logged_in = 1" test above. The flag goes first, then
                // the id, as runUpdate binds in order.
                runUpdate(dao.setLoggedInStatement, loggedIn ? 1 : 0, id);
            }
        });
    }

    /**
     * Runs on the calling thread, unlike updatePortalFlagAsync. Arguments bind as time, then id.
     */
    public void updatePortalSeriesTime(long time, long id) {
        runUpdate(((PortalInfoDaoImpl) database.getAlbumDao()).setSeriesUpdatedStatement, time, id);
    }

    /** Runs a shared update statement in one transaction, its arguments bound in order (null as NULL). */
    public void runUpdate(SharedSQLiteStatement pool, Object... args) {
        SupportSQLiteStatement statement = pool.acquire();
        // If the update throws, setTransactionSuccessful is skipped, so endTransaction rolls it
        // back.
        database.beginTransaction();
        try {
            // Binds from index 1 in array order. Example: (name, 7L) fills placeholder 1 with name
            // and placeholder 2 with 7.
            SimpleSQLiteQuery.bind(statement, args);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement returns to its pool even when the update failed.
            pool.release(statement);
        }
    }

    /** Stores the account details of a connection, replacing the earlier ones. */
    public void replaceUserInfo(LoginResponse userInfo) {
        database.getGenreDao().replace(userInfo);
    }

    public void updateUserInfoFields(LoginResponse userInfo, long portalId) {
        // Overwrites connectionId on the caller's object before it is stored.
        userInfo.connectionId = portalId;
        replaceUserInfo(userInfo);
    }

    public LoginResponse getUserInfo(long accountId) {
        return database.getGenreDao().getByConnection(accountId);
    }

    /** Replaces the stored guide of the connection with the given programmes. */
    public void refreshPortalData(Context context, List<EpgEntry> programmes, PortalInfo portal) {
        ArtistDao dao = database.getArtistDao();
        // Old rows go first, so programmes missing from the new list don't linger.
        dao.deleteByConnection(portal.uid);
        dao.insertAll(programmes);
    }

    /** The live channels of one category of the connection, each with its guide. */
    public List<LiveChannelWithEpg> getLiveStreamsByCategory(long portalId, String categoryId) {
        ChannelDao dao = (ChannelDao) database.getTrackDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LiveTVModel WHERE connection_id = ? AND category_id = ? ORDER BY num", 2);
        query.bindLong(1, portalId);
        if (categoryId == null) query.bindNull(2); else query.bindString(2, categoryId);
        Cursor cursor = database.query(query);
        List<LiveChannelWithEpg> channels = new ArrayList<>();
        // Channels with the same epgChannelId share one list, so a single load fills the guide for
        // all of them.
        androidx.collection.ArrayMap<String, ArrayList<EpgEntry>> guides = new androidx.collection.ArrayMap<>();
        try {
            while (cursor.moveToNext()) {
                LiveChannelWithEpg channel = new LiveChannelWithEpg();
                channel.liveTVModel = dao.readLiveTvModel(cursor);
                String key = channel.liveTVModel.epgChannelId;
                // A channel without an epgChannelId gets no guide list from here.
                if (key != null) {
                    if (!guides.containsKey(key)) guides.put(key, new ArrayList<EpgEntry>());
                    channel.epgList = guides.get(key);
                }
                channels.add(channel);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Runs after the cursor is closed. The channels see their guides through the lists held in
        // this map.
        dao.loadEpgByChannelIds(guides);
        return channels;
    }

    /** The movie categories of the connection, one film row standing for each, in the portal's order. */
    public List<VodModel> getVodCategories(long portalId, boolean withoutHidden, boolean withoutLocked) {
        // GROUP BY category_id keeps one row per category. SQLite picks which row supplies the
        // other columns.
        return readVod(RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connection_id = ?" + flags(withoutHidden, withoutLocked)
                + " GROUP BY category_id ORDER BY default_category_index", 1), portalId, null);
    }

    /** The films of one category of the connection, in the portal's order. */
    public List<VodModel> getVodByCategory(long portalId, String categoryName) {
        return readVod(RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connection_id = ? AND category_name = ? ORDER BY num", 2),
                portalId, categoryName);
    }

    /** The series categories of the connection, one series row standing for each, in the portal's order. */
    public List<SeriesModel> getSeriesCategories(long portalId, boolean withoutHidden, boolean withoutLocked) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connection_id = ?" + flags(withoutHidden, withoutLocked)
                + " GROUP BY category_id ORDER BY default_category_index", 1);
        query.bindLong(1, portalId);
        SeriesModelDao dao = (SeriesModelDao) database.getQueueDao();
        Cursor cursor = database.query(query);
        List<SeriesModel> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) rows.add(dao.readSeries(cursor));
        } finally {
            cursor.close();
            query.release();
        }
        return rows;
    }

    /**
     * Adds only fixed text. With both flags false, the query is unfiltered.
     */
    private static String flags(boolean withoutHidden, boolean withoutLocked) {
        return (withoutHidden ? " AND hidden = 0" : "") + (withoutLocked ? " AND parental_control = 0" : "");
    }

    private List<VodModel> readVod(RoomSQLiteQuery query, long portalId, String categoryName) {
        query.bindLong(1, portalId);
        // getVodCategories passes null and has a single placeholder, so nothing more is bound.
        if (categoryName != null) query.bindString(2, categoryName);
        VodDaoImpl dao = (VodDaoImpl) database.getHistoryDao();
        Cursor cursor = database.query(query);
        List<VodModel> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) rows.add(dao.cursorToVodModel(cursor));
        } finally {
            cursor.close();
            query.release();
        }
        return rows;
    }

    /** Keeps the name of the channel last played on the connection. */
    public void saveLastChannel(long portalId, String name) {
        runUpdate(((PortalInfoDaoImpl) database.getAlbumDao()).setLastPlayedStatement, name, portalId);
    }

    /** The name of the channel last played on the connection, or null. */
    public String getLastChannelKey(long portalId) {
        // Null both when no row has this uid and when no channel was saved.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT last_played_channel_name FROM PortalInfoModel WHERE uid = ?", 1);
        query.bindLong(1, portalId);
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The connection's live channel of that name with its guide, or null. */
    public LiveChannelWithEpg getChannelWithEpg(long portalId, String name) {
        ChannelDao dao = (ChannelDao) database.getTrackDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LiveTVModel WHERE connection_id = ? AND name = ?", 2);
        query.bindLong(1, portalId);
        if (name == null) query.bindNull(2); else query.bindString(2, name);
        Cursor cursor = database.query(query);
        LiveChannelWithEpg channel = null;
        try {
            if (cursor.moveToFirst()) {
                channel = new LiveChannelWithEpg();
                channel.liveTVModel = dao.readLiveTvModel(cursor);
                // Starts with an empty list, so even a channel with no epgChannelId has a non-null
                // epgList.
                channel.epgList = new ArrayList<>();
            }
        } finally {
            cursor.close();
            query.release();
        }
        if (channel != null && channel.liveTVModel.epgChannelId != null) {
            androidx.collection.ArrayMap<String, ArrayList<EpgEntry>> guides = new androidx.collection.ArrayMap<>();
            // The cast holds because epgList was just created as an ArrayList.
            guides.put(channel.liveTVModel.epgChannelId, (ArrayList<EpgEntry>) channel.epgList);
            dao.loadEpgByChannelIds(guides);
        }
        return channel;
    }

    /** The live categories of the connection, one channel row standing for each, in the portal's order. */
    public List<LiveTVModel> getLiveCategories(long portalId, boolean withoutHidden, boolean withoutLocked) {
        ChannelDao dao = (ChannelDao) database.getTrackDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LiveTVModel WHERE connection_id = ?" + flags(withoutHidden, withoutLocked)
                + " GROUP BY category_id ORDER BY default_category_index", 1);
        query.bindLong(1, portalId);
        Cursor cursor = database.query(query);
        List<LiveTVModel> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) rows.add(dao.readLiveTvModel(cursor));
        } finally {
            cursor.close();
            query.release();
        }
        return rows;
    }

    /** The connection's live channels whose name holds the text. */
    public List<LiveChannelWithEpg> searchLiveStreams(long portalId, String text) {
        ChannelDao dao = (ChannelDao) database.getTrackDao();
        List<LiveChannelWithEpg> rows = new ArrayList<>();
        // The text is bound, but % and _ inside it still act as wildcards. SQLite's LIKE ignores
        // ASCII case. A null text becomes "%null%". Results carry no guide.
        Cursor cursor = database.query("SELECT * FROM LiveTVModel WHERE connection_id = ? AND name LIKE ? ORDER BY num",
                new Object[]{portalId, "%" + text + "%"});
        try {
            while (cursor.moveToNext()) {
                LiveChannelWithEpg channel = new LiveChannelWithEpg();
                channel.liveTVModel = dao.readLiveTvModel(cursor);
                rows.add(channel);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The connection's films whose name holds the text. */
    public List<VodModel> searchVod(long portalId, String text) {
        VodDaoImpl dao = (VodDaoImpl) database.getHistoryDao();
        List<VodModel> rows = new ArrayList<>();
        // There is no ORDER BY here, unlike live search, so row order is whatever SQLite returns.
        Cursor cursor = database.query("SELECT * FROM VodModel WHERE connection_id = ? AND name LIKE ?",
                new Object[]{portalId, "%" + text + "%"});
        try {
            while (cursor.moveToNext()) rows.add(dao.cursorToVodModel(cursor));
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The connection's series whose name holds the text. */
    public List<SeriesModel> searchSeries(long portalId, String text) {
        SeriesModelDao dao = (SeriesModelDao) database.getQueueDao();
        List<SeriesModel> rows = new ArrayList<>();
        Cursor cursor = database.query("SELECT * FROM SeriesModel WHERE connection_id = ? AND name LIKE ?",
                new Object[]{portalId, "%" + text + "%"});
        try {
            while (cursor.moveToNext()) rows.add(dao.readSeries(cursor));
        } finally {
            cursor.close();
        }
        return rows;
    }
}
