package app.player;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
    private static ContentRepository instance;

    public final AppDatabase database;

    private ContentRepository(Context context) {
        this(open(context));
        AppDatabase.instance = database;
    }

    ContentRepository(AppDatabase database) {
        this.database = database;
    }

    private static AppDatabase open(Context context) {
        AppDatabase_Impl impl = new AppDatabase_Impl();
        impl.init(new DatabaseConfiguration(context.getApplicationContext(), DATABASE_NAME, new FrameworkSQLiteOpenHelperFactory(),
                new RoomDatabase.MigrationContainer(), null, true, RoomDatabase.JournalMode.TRUNCATE,
                Executors.newSingleThreadExecutor(), true, null));
        return impl;
    }

    public static synchronized ContentRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ContentRepository(context);
        }
        return instance;
    }

    /** The connection marked logged in, or null. */
    public PortalInfo getLoggedInPortal() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PortalInfoModel WHERE logged_in = ?", 1);
        query.bindLong(1, 1);
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? readPortal(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The uid of the connection saved under this name and portal address, or 0 when there is none. */
    public long getPortalUid(String connectionName, String domainUrl) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uid FROM PortalInfoModel WHERE connection_name = ? AND domain_url = ?", 2);
        if (connectionName == null) query.bindNull(1); else query.bindString(1, connectionName);
        if (domainUrl == null) query.bindNull(2); else query.bindString(2, domainUrl);
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    static PortalInfo readPortal(Cursor cursor) {
        PortalInfo portal = new PortalInfo();
        portal.uid = cursor.getLong(cursor.getColumnIndexOrThrow("uid"));
        portal.connectionName = cursor.getString(cursor.getColumnIndexOrThrow("connection_name"));
        portal.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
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
        database.getQueryExecutor().execute(new Runnable() {
            @Override
            public void run() {
                PortalInfoDaoImpl dao = (PortalInfoDaoImpl) database.getAlbumDao();
                runUpdate(dao.setLoggedInStatement, loggedIn ? 1 : 0, id);
            }
        });
    }

    public void updatePortalSeriesTime(long time, long id) {
        runUpdate(((PortalInfoDaoImpl) database.getAlbumDao()).setSeriesUpdatedStatement, time, id);
    }

    /** Runs a two-argument update statement (value, uid) in one transaction. */
    private void runUpdate(androidx.room.SharedSQLiteStatement pool, long value, long id) {
        SupportSQLiteStatement statement = pool.acquire();
        database.beginTransaction();
        try {
            statement.bindLong(1, value);
            statement.bindLong(2, id);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            pool.release(statement);
        }
    }

    /** Stores the account details of a connection, replacing the earlier ones. */
    public void replaceUserInfo(LoginResponse userInfo) {
        database.getGenreDao().replace(userInfo);
    }

    public void updateUserInfoFields(LoginResponse userInfo, long portalId) {
        userInfo.connectionId = portalId;
        replaceUserInfo(userInfo);
    }

    public LoginResponse getUserInfo(long accountId) {
        return database.getGenreDao().getByConnection(accountId);
    }

    /** Replaces the stored guide of the connection with the given programmes. */
    public void refreshPortalData(Context context, List<EpgEntry> programmes, PortalInfo portal) {
        ArtistDao dao = database.getArtistDao();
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
        androidx.collection.ArrayMap<String, ArrayList<EpgEntry>> guides = new androidx.collection.ArrayMap<>();
        try {
            while (cursor.moveToNext()) {
                LiveChannelWithEpg channel = new LiveChannelWithEpg();
                channel.liveTVModel = dao.readLiveTvModel(cursor);
                String key = channel.liveTVModel.epgChannelId;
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
        dao.loadEpgByChannelIds(guides);
        return channels;
    }

    /** Adds one live channel of the connection to its favourites, or takes it out. */
    public void setLiveFavouriteFlag(PortalInfo portal, String streamId, String url, boolean favourite) {
        androidx.room.SharedSQLiteStatement pool = ((ChannelDao) database.getTrackDao()).updateFavouriteStatement;
        SupportSQLiteStatement statement = pool.acquire();
        database.beginTransaction();
        try {
            statement.bindLong(1, favourite ? 1 : 0);
            statement.bindLong(2, portal.uid);
            if (streamId == null) statement.bindNull(3); else statement.bindString(3, streamId);
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            pool.release(statement);
        }
    }
}
