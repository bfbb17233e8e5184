package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evrevan.player.rebrands.connection.ContentDetailActivity;
import com.pablofury.neutro.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** The self-update: ApkUpdater downloads the package from a local server into a file and asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateDownloadTest {
    private static final byte[] APK = "PK-update-package-bytes".getBytes();
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // Loopback on a free port; a backlog of 0 lets HttpServer use the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/player.apk", exchange -> {
            // A fixed length makes the client read exactly the package bytes and then see the end.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(APK);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // stop(0) closes at once, so no server outlives its test.
        server.stop(0);
    }

    private ShadowActivity.IntentForResult download(ContentDetailActivity activity, String path) throws Exception {
        // Constructing the updater starts the download; the instance itself is not kept.
        new ApkUpdater(activity, "http://127.0.0.1:" + server.getAddress().getPort() + path, true, true, false, null, 0, "", null);
        ShadowActivity shadow = shadowOf(activity);
        // Polls for up to 100 × 50 ms, about 5 s, idling the main looper each round so callbacks
        // posted there run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            // Either outcome ends the wait: an install request on success, or a toast on failure.
            if (started != null || ShadowToast.getLatestToast() != null) {
                return started;
            }
            Thread.sleep(50);
        }
        // A timeout gives null, the same as a failure with no install request.
        return null;
    }

    @Test
    public void downloadsThePackageToAFileAndStartsItsInstall() throws Exception {
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class).setup().get();
        ShadowActivity.IntentForResult install = download(activity, "/player.apk");
        assertNotNull(install);
        assertArrayEquals(APK, Files.readAllBytes(new File(activity.getFilesDir(), "APK/player.apk").toPath()));
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.intent.getAction());
        // The install intent points at a content URI with this authority and grants read access to
        // it, with no other flags.
        assertEquals("com.example.player.provider", install.intent.getData().getAuthority());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.intent.getFlags());
        assertEquals(1102, install.requestCode);
    }

    @Test
    public void aMissingPackageShowsTheFailureAndInstallsNothing() throws Exception {
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class).setup().get();
        // Only /player.apk has a handler, so the server answers 404 for this path.
        assertNull(download(activity, "/missing.apk"));
        assertEquals(activity.getString(R.string.str01cf), ShadowToast.getTextOfLatestToast());
    }
}
