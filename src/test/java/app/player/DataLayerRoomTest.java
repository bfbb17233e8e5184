package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Parcel;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;

import com.evrevan.player.rebrands.neutro_databases.AppDatabase;
import com.evrevan.player.rebrands.neutro_databases.AppDatabase_Impl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The DAOs on the real AppDatabase_Impl. The app's CREATE statements are hidden, so these tests
 * open it in memory with tables made from the schema RoomOpenHelper checks.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerRoomTest {
    /**
     * Table and column names must match what the DAO SQL uses; cast is backquoted because CAST is
     * an SQL keyword.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE PortalInfoModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_name TEXT, type TEXT, logged_in INTEGER NOT NULL, domain_url TEXT, epg_url TEXT, vod_url TEXT, username TEXT, password TEXT, epg_mode TEXT, epg_offset TEXT, group_channel_numbering TEXT, last_live_updated_time INTEGER NOT NULL, last_vod_updated_time INTEGER NOT NULL, last_series_updated_time INTEGER NOT NULL, last_played_channel_name TEXT)",
            "CREATE TABLE LiveTVModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_id INTEGER NOT NULL, category_id TEXT, category_name TEXT, num INTEGER NOT NULL, name TEXT, stream_type TEXT, stream_id TEXT, stream_icon TEXT, epg_channel_id TEXT, added TEXT, custom_sid TEXT, tv_archive TEXT, direct_source TEXT, tv_archive_duration TEXT, parental_control INTEGER NOT NULL, favourite INTEGER NOT NULL, hidden INTEGER NOT NULL, default_category_index INTEGER NOT NULL)",
            "CREATE TABLE EPGModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_id INTEGER NOT NULL, programme_title TEXT, programme_desc TEXT, epg_channel_id TEXT, start_time INTEGER NOT NULL, end_time INTEGER NOT NULL)",
            "CREATE TABLE VodModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_id INTEGER NOT NULL, category_id TEXT, category_name TEXT, num INTEGER NOT NULL, name TEXT, stream_type TEXT, stream_id TEXT, stream_icon TEXT, rating TEXT, rating_5based TEXT, added TEXT, custom_sid TEXT, container_extension TEXT, direct_source TEXT, parental_control INTEGER NOT NULL, favourite INTEGER NOT NULL, hidden INTEGER NOT NULL, recently_added INTEGER NOT NULL, continue_playing INTEGER NOT NULL, resume_at_percentage REAL NOT NULL, default_category_index INTEGER NOT NULL)",
            "CREATE TABLE SeriesModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_id INTEGER NOT NULL, category_id TEXT, category_name TEXT, num INTEGER NOT NULL, name TEXT, series_id TEXT, stream_icon TEXT, plot TEXT, `cast` TEXT, director TEXT, genre TEXT, releaseDate TEXT, last_modified TEXT, rating TEXT, rating_5based TEXT, backdrop_image TEXT, youtube_trailer TEXT, episode_run_time TEXT, parental_control INTEGER NOT NULL, favourite INTEGER NOT NULL, hidden INTEGER NOT NULL, recently_added INTEGER NOT NULL, continue_playing INTEGER NOT NULL, resume_at_episode TEXT, default_category_index INTEGER NOT NULL)",
            "CREATE TABLE LiveHistory (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_id INTEGER NOT NULL, stream_id TEXT)",
            "CREATE TABLE ResumeAtVODModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_id INTEGER NOT NULL, vod_id TEXT, resume_at_percentage REAL NOT NULL)",
    };

    private AppDatabase db;

    @Before
    public void openInMemory() {
        Context context = RuntimeEnvironment.getApplication();
        // name(null) makes the database in-memory, so each test starts empty, and the tables come
        // from this callback rather than Room's.
        SupportSQLiteOpenHelper.Factory factory = configuration -> new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(new SupportSQLiteOpenHelper.Callback(8) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase database) {
                        for (String ddl : SCHEMA) database.execSQL(ddl);
                    }

                    // An in-memory database is created fresh each time, so it never reaches an
                    // upgrade.
                    @Override
                    public void onUpgrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
                    }
                }).build());
        db = new AppDatabase_Impl();
        db.init(new DatabaseConfiguration(context, null, factory, new RoomDatabase.MigrationContainer(), null, true,
                RoomDatabase.JournalMode.TRUNCATE, Executors.newSingleThreadExecutor(), true, null));
    }

    /**
     * Returns column 0 of the first row, which serves for counts and single values; an empty
     * result makes getLong throw.
     */
    private long count(String sql) {
        Cursor cursor = db.query(sql, null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void repositoryOpensTheDatabaseOnceAndStopsAtTheHiddenCreateStatements() {
        // getInstance returns one repository per process, built on the shared
        // AppDatabase.instance.
        ContentRepository repository = ContentRepository.getInstance(RuntimeEnvironment.getApplication());
        assertSame(repository, ContentRepository.getInstance(RuntimeEnvironment.getApplication()));
        assertSame(repository.database, AppDatabase.instance);
        try {
            // The first query fails while the app's own database is created, with a message
            // containing the ScKit- marker.
            repository.getLoggedInPortal();
            fail("the hidden CREATE statements cannot run");
        } catch (SQLiteException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("ScKit-"));
        }
    }

    @Test
    public void portalIsInsertedOnceAndItsTimesResetByColumn() {
        PortalInfo portal = new PortalInfo();
        portal.connectionName = "home";
        portal.domainUrl = "http://portal.example";
        portal.epgUrl = "http://portal.example/xmltv.php";
        portal.lastVodUpdatedTime = 5;
        portal.lastSeriesUpdatedTime = 7;
        PlaylistDao dao = db.getAlbumDao();
        // Inserting the same portal twice must leave one row.
        dao.insertIfAbsent(portal);
        dao.insertIfAbsent(portal);
        assertEquals(1, count("SELECT COUNT(*) FROM PortalInfoModel"));

        long uid = count("SELECT uid FROM PortalInfoModel");
        // Resetting one time column writes -1 there and leaves the others unchanged, here series
        // at 7.
        dao.updateLastVodUpdatedTime(uid);
        assertEquals(-1, count("SELECT last_vod_updated_time FROM PortalInfoModel"));
        assertEquals(7, count("SELECT last_series_updated_time FROM PortalInfoModel"));
        dao.updateLastSeriesUpdatedTime(uid);
        assertEquals(-1, count("SELECT last_series_updated_time FROM PortalInfoModel"));
    }

    @Test
    public void favouritesReadChannelsWithTheirGuideAndMoviesWithNullRatings() {
        LiveTVModel channel = new LiveTVModel();
        channel.connectionId = 3;
        channel.name = "News";
        channel.streamId = "11";
        channel.epgChannelId = "news.tv";
        channel.favourite = true;
        ((ChannelDao) db.getTrackDao()).liveTvInsertAdapter.insert(channel);
        EpgEntry programme = new EpgEntry();
        programme.connectionId = 3;
        programme.epgChannelId = "news.tv";
        programme.programmeTitle = "Morning";
        programme.startTime = 1000;
        programme.endTime = 2000;
        db.getArtistDao().insertAll(Arrays.asList(programme));
        // Raw SQL with values in SCHEMA column order: rating null, favourite 1, continue_playing
        // 1, resume 42.5.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO VodModel VALUES (null, 3, '1', 'Films', 1, 'Film', 'movie', '21', null, null, 'x', null, null, 'mp4', null, 0, 1, 0, 0, 1, 42.5, 0)");

        // Favourite channels come first, each with its guide, followed by favourite movies.
        List<BaseModel> favourites = db.getSettingsDao().getFavourites(3);

        assertEquals(2, favourites.size());
        LiveChannelWithEpg live = (LiveChannelWithEpg) favourites.get(0);
        assertEquals("11", live.liveTVModel.streamId);
        assertEquals("Morning", live.epgList.get(0).programmeTitle);
        VodModel film = (VodModel) favourites.get(1);
        assertNull(film.rating);
        assertNull(film.ratingSecondary);
        assertTrue(film.continuePlaying);
        assertEquals(42.5, film.resumeAtPercentage, 0);
    }

    @Test
    public void resumePositionIsInsertedThenUpdated() {
        ResumeVod resume = new ResumeVod();
        resume.connectionId = 2;
        resume.vodId = "21";
        resume.resumeAtPercentage = 10;
        ResumeVodDao dao = db.getFolderDao();
        // A second upsert for the same connection and vod id updates the row instead of adding
        // one.
        dao.upsert(resume);
        resume.resumeAtPercentage = 60;
        dao.upsert(resume);
        assertEquals(1, count("SELECT COUNT(*) FROM ResumeAtVODModel"));
        assertEquals(60, dao.findByKey(2, "21").resumeAtPercentage, 0);
    }

    @Test
    public void channelWithItsGuideCrossesAParcel() {
        LiveChannelWithEpg channel = new LiveChannelWithEpg();
        channel.liveTVModel = new LiveTVModel();
        channel.liveTVModel.streamId = "11";
        channel.liveTVModel.favourite = true;
        EpgEntry programme = new EpgEntry();
        programme.programmeTitle = "Morning";
        programme.endTime = 2000;
        channel.epgList = Arrays.asList(programme);
        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the class name, so reading needs a class loader that can find
        // LiveChannelWithEpg.
        parcel.writeParcelable(channel, 0);
        parcel.setDataPosition(0);
        LiveChannelWithEpg copy = parcel.readParcelable(LiveChannelWithEpg.class.getClassLoader());
        parcel.recycle();
        assertEquals("11", copy.liveTVModel.streamId);
        assertTrue(copy.liveTVModel.favourite);
        assertEquals("Morning", copy.epgList.get(0).programmeTitle);
        assertEquals(2000, copy.epgList.get(0).endTime);
    }

    @Test
    public void reloadRestoresFavouriteAndHiddenFlagsOfTheConnection() {
        LiveTVModel channel = new LiveTVModel();
        channel.connectionId = 3;
        channel.streamId = "11";
        ((ChannelDao) db.getTrackDao()).liveTvInsertAdapter.insert(channel);
        ContentRepository repository = new ContentRepository(db);
        // Loading for connection 3 sets favourite on stream 11; removing under connection 4 must
        // leave connection 3's row unhidden.
        new ChannelLoadTask3(repository, 3, "11").doInBackground();
        new RemoveChannelTask(repository, 4, "11").doInBackground();
        assertEquals(1, count("SELECT favourite FROM LiveTVModel"));
        assertEquals(0, count("SELECT hidden FROM LiveTVModel"));
        new RemoveChannelTask(repository, 3, "11").doInBackground();
        assertEquals(1, count("SELECT hidden FROM LiveTVModel"));
    }

    @Test
    public void signingOutAllAndRefreshingOneConnection() {
        PortalInfo portal = new PortalInfo();
        portal.connectionName = "home";
        portal.domainUrl = "http://portal.example";
        portal.loggedIn = true;
        portal.lastLiveUpdatedTime = 9;
        db.getAlbumDao().insertIfAbsent(portal);
        ContentRepository repository = new ContentRepository(db);
        assertEquals("home", repository.getLoggedInPortal().connectionName);
        long uid = repository.getPortalUid("home", "http://portal.example");

        // Cleanup logs every portal out, so no logged-in portal remains.
        new DatabaseCleanupTask(repository).doInBackground();
        assertNull(repository.getLoggedInPortal());
        // Refreshing one portal resets all three of its update times to -1.
        new PortalDataTask(repository, uid).doInBackground();
        assertEquals(1, count("SELECT COUNT(*) FROM PortalInfoModel WHERE last_live_updated_time = -1 AND last_vod_updated_time = -1 AND last_series_updated_time = -1"));
    }

    @Test
    public void watchedChannelsAreListedOnceNewestFirst() {
        for (String streamId : new String[]{"11", "12"}) {
            LiveTVModel channel = new LiveTVModel();
            channel.connectionId = 3;
            channel.streamId = streamId;
            ((ChannelDao) db.getTrackDao()).liveTvInsertAdapter.insert(channel);
        }
        ProfileDao history = db.getPlaylistDao();
        // Stream 11 is watched twice, but history lists each stream once with the most recent
        // first, so 11 comes before 12.
        for (String streamId : new String[]{"11", "12", "11"}) {
            LiveHistory watched = new LiveHistory();
            watched.connectionId = 3;
            watched.streamId = streamId;
            history.saveLiveStream(3, watched);
        }
        List<LiveChannelWithEpg> recent = history.getLiveStreams(3);
        assertEquals(2, recent.size());
        assertEquals("11", recent.get(0).liveTVModel.streamId);
        assertEquals("12", recent.get(1).liveTVModel.streamId);
    }
}
