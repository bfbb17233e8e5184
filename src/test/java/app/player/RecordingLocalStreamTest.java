package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evrevan.player.rebrands.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecordingLocalStreamTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Serves one HTTP response with the given body on 127.0.0.1 and returns its URL. */
    private static String serveOnce(final byte[] body) throws Exception {
        // Port 0 lets the system pick a free port; the backlog is 1 because exactly one connection
        // is served, on loopback only.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            try (ServerSocket s = server; Socket socket = s.accept()) {
                // A single read takes up to 4096 bytes of the request so the client is not
                // answered mid-send; the request itself is never parsed.
                socket.getInputStream().read(new byte[4096]);
                OutputStream out = socket.getOutputStream();
                // Content-Length plus Connection: close tell the client exactly where the body
                // ends.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: video/MP2T\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
                out.write(body);
                out.flush();
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a server that is never connected to cannot keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/live/demo/demo123/1.ts";
    }

    private File record(String name, int minutes, byte[] body) throws Exception {
        // Emulated storage is written directly; the default path is under it on a device.
        File dir = new File(temp.getRoot(), "storage/emulated/0/Neutro");
        dir.mkdirs();
        // commit() writes synchronously, so the service sees this directory when it starts.
        AppSettings.getInstance().getPreferences().editor.putString("key_recording_storage_path", dir.getAbsolutePath()).commit();
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        // onHandleIntent is called directly on the test thread, so the file is complete once it
        // returns.
        service.onHandleIntent(new Intent()
                .putExtra("downloadUrl", serveOnce(body))
                .putExtra("recoding_file_name", name)
                .putExtra("minute", minutes));
        return new File(dir, name);
    }

    @Test
    public void recordingWritesTheStreamedBytesUntilTheMinutesPass() throws Exception {
        byte[] body = new byte[5000];
        for (int i = 0; i < body.length; i++) {
            // i * 7 wraps modulo 256 (i = 40 gives 280, stored as 24), so neighbouring bytes
            // differ and a dropped or reordered chunk changes the file.
            body[i] = (byte) (i * 7);
        }
        assertArrayEquals(body, Files.readAllBytes(record("news.ts", 1, body).toPath()));
        // With no minutes left, the chunk read after the deadline is not written.
        File late = record("late.ts", 0, body);
        // Passes whether the file was never created or was created empty.
        assertFalse(late.exists() && late.length() > 0);
    }
}
