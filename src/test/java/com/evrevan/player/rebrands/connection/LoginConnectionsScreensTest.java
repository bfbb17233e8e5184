package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.player.ContentRepository;
import app.player.DatabaseConfiguration;
import app.player.PortalInfo;

import com.evrevan.player.rebrands.MainActivity;
import com.evrevan.player.rebrands.neutro_databases.AppDatabase;
import com.evrevan.player.rebrands.neutro_databases.AppDatabase_Impl;
import com.pablofury.neutro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * The connection, login and registration screens driven as a user would. The app's own CREATE statements are
 * hidden, so the repository is handed an in-memory database whose tables are made from the checked schema.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginConnectionsScreensTest {
    /**
     * This mirrors the PortalInfoModel table of the checked schema. A DAO statement that names a
     * column missing here fails at run time.
     */
    private static final String PORTALS = "CREATE TABLE PortalInfoModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_name TEXT, type TEXT, logged_in INTEGER NOT NULL, domain_url TEXT, epg_url TEXT, vod_url TEXT, username TEXT, password TEXT, epg_mode TEXT, epg_offset TEXT, group_channel_numbering TEXT, last_live_updated_time INTEGER NOT NULL, last_vod_updated_time INTEGER NOT NULL, last_series_updated_time INTEGER NOT NULL, last_played_channel_name TEXT)";

    private ContentRepository repository;
    private PortalServer portal;

    @Before
    public void openDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // name(null) opens an in-memory database, so each test starts with no rows.
        SupportSQLiteOpenHelper.Factory factory = configuration -> new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(new SupportSQLiteOpenHelper.Callback(8) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase database) {
                        database.execSQL(PORTALS);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
                    }
                }).build());
        // Room's generated class is initialised directly with the factory above, so it uses the
        // in-memory tables.
        AppDatabase_Impl db = new AppDatabase_Impl();
        db.init(new DatabaseConfiguration(context, null, factory, new RoomDatabase.MigrationContainer(), null, true,
                RoomDatabase.JournalMode.TRUNCATE, Executors.newSingleThreadExecutor(), true, null));
        // The constructor is private. The repository is built over the test database and stored in
        // the static field "instance".
        Constructor<ContentRepository> constructor = ContentRepository.class.getDeclaredConstructor(AppDatabase.class);
        constructor.setAccessible(true);
        repository = constructor.newInstance(db);
        Field instance = ContentRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, repository);
        // portalUrls is static, so it is emptied here; each test then adds exactly the servers it
        // wants.
        SplashActivity.portalUrls.clear();
        portal = new PortalServer(0, Paths.get("stubs/portal/portal.json")).start();
    }

    @After
    public void stopPortal() throws Exception {
        portal.stop();
        // Resetting the singleton means no later test reaches this test's database.
        Field instance = ContentRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (background tasks and requests included), at most 20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 20 ms is about 20 s. The final assert reports "timed out" instead of a
        // confusing failure further on.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The request's URL is made of hidden pieces, so OkHttp refuses it in the background: the screen keeps waiting. */
    private static void assertStillWaiting(View progress) throws InterruptedException {
        // 300 ms gives the background request time to fail. Afterwards the progress view must
        // still show and no toast may have appeared.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when the activity started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    private long portals() {
        // count(*) always returns exactly one row, so moveToFirst needs no check.
        Cursor cursor = repository.database.query("SELECT count(*) FROM PortalInfoModel", null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    private String base() {
        return "http://127.0.0.1:" + portal.port();
    }

    @Test
    public void mainScreenRoutesToLoginOrToTheConnectionsWithSeveralServers() {
        // With one server URL the main screen goes to login.
        SplashActivity.portalUrls.add(base());
        MainActivity single = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextActivity(single));
        // A second URL, never contacted, is enough to send the main screen to the connections
        // list.
        SplashActivity.portalUrls.add("http://localhost:1");
        MainActivity several = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ConnectionsActivity.class.getName(), nextActivity(several));
    }

    @Test
    public void typedLoginStopsAtTheHiddenUrlPieces() throws Exception {
        SplashActivity.portalUrls.add(base());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The form is typed into only after the login layout has become visible.
        waitFor(() -> login.loginLayout.getVisibility() == View.VISIBLE);
        type(login, R.id.id0157, "Home");
        type(login, R.id.id0161, "demo");
        type(login, R.id.id015b, "demo123");
        login.text_connect.performClick();
        assertStillWaiting(login.progressBar);
        assertEquals(View.GONE, login.text_connect.getVisibility());
        // Nothing is saved while the request is still pending.
        assertEquals(0, portals());
        assertNull(nextActivity(login));
    }

    @Test
    public void emptyFieldsAreRefused() {
        SplashActivity.portalUrls.add(base());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.id0157, "Home");
        login.text_connect.performClick();
        assertEquals(login.getString(R.string.str00f8), String.valueOf(login.et_username.getError()));
        login.findViewById(R.id.id0459).performClick();
        assertEquals(login.getString(R.string.str01b8), String.valueOf(login.codeInput.getError()));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.submitButton.performClick();
        assertEquals(register.getString(R.string.str0074), String.valueOf(register.nameInput.getError()));

        ConnectionEditActivity edit = Robolectric.buildActivity(ConnectionEditActivity.class).setup().get();
        type(edit, R.id.id0157, "Playlist");
        edit.text_connect.performClick();
        assertEquals(edit.getString(R.string.str00f9), String.valueOf(edit.et_portal_url.getError()));
        assertEquals(0, portals());
    }

    @Test
    public void menuButtonOpensTheOverlayAndBackClosesIt() {
        SplashActivity.portalUrls.add(base());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.id049d).performClick();
        assertEquals(View.VISIBLE, login.overlayLayout.getVisibility());
        login.findViewById(R.id.id0226).performClick();
        assertEquals(View.GONE, login.overlayLayout.getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void autoLoginReachesThePortalButFindsNoneOfItsHiddenReplyKeys() throws Exception {
        SplashActivity.portalUrls.add(base());
        PortalInfo saved = new PortalInfo();
        saved.connectionName = "Home";
        saved.domainUrl = base();
        saved.username = "demo";
        saved.password = "demo123";
        saved.loggedIn = true;
        saved.lastSeriesUpdatedTime = -1;
        repository.database.getAlbumDao().insertIfAbsent(saved);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toast str01c6 marks the end of the auto-login attempt.
        waitFor(() -> login.getString(R.string.str01c6).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The saved row was read back and became the screen's profile.
        assertEquals(base(), login.profile.domainUrl);
        assertEquals(View.VISIBLE, login.loginLayout.getVisibility());
        assertNull(nextActivity(login));
    }

    @Test
    public void activationCodeStopsAtTheHiddenEndpoint() throws Exception {
        SplashActivity.portalUrls.add(base());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.id0490).performClick();
        assertEquals(View.VISIBLE, login.activeCodeLayout.getVisibility());
        type(login, R.id.id0156, "123456");
        type(login, R.id.id015c, "7890");
        login.submitButton.performClick();
        assertStillWaiting(login.progressSpinner);
        assertNull(nextActivity(login));
    }

    @Test
    public void connectionsListStaysEmptyBecauseItsGroupsComeFromANativeCall() throws Exception {
        PortalInfo saved = new PortalInfo();
        saved.connectionName = "Home";
        saved.domainUrl = base();
        repository.database.getAlbumDao().insertIfAbsent(saved);
        ConnectionsActivity connections = Robolectric.buildActivity(ConnectionsActivity.class).setup().get();
        waitFor(() -> connections.recycler_connections.getAdapter() != null);
        // nativeResults stays empty, so the adapter has no items.
        assertTrue(connections.nativeResults.isEmpty());
        assertEquals(0, connections.recycler_connections.getAdapter().getItemCount());

        // The info button opens the terms page; its first button closes it.
        connections.findViewById(R.id.id04d3).performClick();
        assertEquals(TermsAndConditions.class.getName(), nextActivity(connections));
        TermsAndConditions terms = Robolectric.buildActivity(TermsAndConditions.class).setup().get();
        terms.findViewById(R.id.id044c).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void syncStartsFromTheConnectionsHandOffAndStopsAtTheNativePortalType() {
        ConnectionsActivity connections = Robolectric.buildActivity(ConnectionsActivity.class).setup().get();
        PortalInfo saved = new PortalInfo();
        saved.uid = 3;
        saved.connectionName = "Home";
        saved.type = "xtream";
        saved.lastSeriesUpdatedTime = -1;
        // true together with the saved portal hands off to LoginActivity2.
        connections.openNextScreen(true, saved);
        Intent handOff = shadowOf(connections).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), handOff.getComponent().getClassName());
        try {
            // The activity is built from the hand-off intent, so it reads the saved portal before
            // failing.
            Robolectric.buildActivity(LoginActivity2.class, handOff).setup();
            fail("the portal type comes from a native method that nothing loads");
        } catch (UnsatisfiedLinkError expected) {
            // The sync stops here, after the screen has read the portal from the hand-off.
        }
    }

    @Test
    public void addedPlaylistIsSavedDisabledAndTheConnectionsOpen() throws Exception {
        ConnectionEditActivity edit = Robolectric.buildActivity(ConnectionEditActivity.class).setup().get();
        type(edit, R.id.id0157, "Playlist");
        // The URL has no scheme. The stored value is only required to end with it, so a prefix may
        // be added on save.
        type(edit, R.id.id015d, "lists.example/tv.m3u");
        edit.text_connect.performClick();
        // Both the row and finishing are awaited, because the save runs off the main thread before
        // the screen closes.
        waitFor(() -> portals() == 1 && edit.isFinishing());
        assertEquals(ConnectionsActivity.class.getName(), nextActivity(edit));
        Cursor cursor = repository.database.query("SELECT connection_name, domain_url, logged_in FROM PortalInfoModel", null);
        try {
            cursor.moveToFirst();
            assertEquals("Playlist", cursor.getString(0));
            assertTrue(cursor.getString(1).endsWith("lists.example/tv.m3u"));
            // logged_in 0: the playlist is stored disabled.
            assertEquals(0, cursor.getInt(2));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void addedPortalStopsAtTheHiddenUrlPiecesAndSavesNothing() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.id0157, "Home");
        type(register, R.id.id015d, base());
        type(register, R.id.id0161, "demo");
        type(register, R.id.id015b, "demo123");
        register.submitButton.performClick();
        // The registration stays on screen and nothing is stored.
        assertStillWaiting(register.loadingBar);
        assertEquals(0, portals());
        assertFalse(register.isFinishing());
    }
}
