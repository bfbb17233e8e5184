package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okio.Buffer;
import org.junit.Test;

public class OkioOkHttpPartsTest {
    @Test
    public void segmentPoolReusesUpTo64KiBOfFreeSegments() {
        SegmentPool.head = null;
        SegmentPool.byteCount = 0;
        Segment first = SegmentPool.take();
        first.pos = 5;
        first.limit = 9;
        SegmentPool.recycle(first);
        assertEquals(8192, SegmentPool.byteCount);
        Segment again = SegmentPool.take();
        assertSame(first, again);
        assertEquals(0, again.pos);
        assertEquals(0, again.limit);
        assertEquals(0, SegmentPool.byteCount);

        again.next = new Segment();
        assertThrows(IllegalArgumentException.class, () -> SegmentPool.recycle(again));
        Segment shared = new Segment();
        shared.shared = true;
        SegmentPool.recycle(shared);
        assertEquals(0, SegmentPool.byteCount);

        for (int i = 0; i < 9; i++) {
            SegmentPool.recycle(new Segment());
        }
        assertEquals(65536, SegmentPool.byteCount);
        assertNotSame(shared, SegmentPool.take());
    }

    @Test
    public void fileBodyStreamsTheFile() throws Exception {
        File file = File.createTempFile("body", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        FileRequestBody body = new FileRequestBody(MediaType.get("text/plain"), file);
        assertEquals(5, body.contentLength());
        assertEquals("text/plain", body.contentType().toString());
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals("hello", sink.readUtf8());
    }

    @Test
    public void multipartFormWithQueryIsSentAndTheAnswerRead() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "file-content".getBytes(StandardCharsets.UTF_8));
        AtomicReference<String> seen = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/up", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("Cache-Control") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.set(request);
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Test", "1");
            exchange.sendResponseHeaders(201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/up";
            HttpResult result = new HttpRequester(HttpMethod.POST, url, Collections.singletonMap("q", "a b"))
                    .addFormField("title", "t1")
                    .addFormFile("file", "a.txt", "text/plain", file)
                    .send();
            assertEquals(201, result.code);
            assertEquals("ok", result.body);
            assertEquals("1", result.headers.get("X-Test"));
            String request = seen.get();
            assertTrue(request, request.startsWith("POST q=a%20b no-cache\n"));
            assertTrue(request, request.contains("Content-Disposition: form-data; name=\"title\"\r\nContent-Length: 2\r\n\r\nt1"));
            assertTrue(request, request.contains("name=\"file\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\nContent-Length: 12\r\n\r\nfile-content"));

            // Without fields or files the POST still goes out, with an empty body.
            assertEquals(201, new HttpRequester(HttpMethod.POST, url, Collections.emptyMap()).send().code);
            assertEquals("POST null no-cache\n", seen.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cancelTaskResetsTheStreamAndForgetsIt() throws Exception {
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
             Socket peer = listener.accept()) {
            Http2Connection connection = new Http2Connection(client);
            connection.streams.put(3, "stream");
            connection.streams.put(5, "other");
            new StreamCancelTask(connection, "OkHttp %s stream %d", new Object[] {"peer", 3}, 3, null).run();
            byte[] frame = new byte[13];
            InputStream in = peer.getInputStream();
            new DataInputStream(in).readFully(frame);
            // length 4, type RST_STREAM, no flags, stream 3, error CANCEL (8)
            assertArrayEquals(new byte[] {0, 0, 4, 3, 0, 0, 0, 0, 3, 0, 0, 0, 8}, frame);
            assertFalse(connection.streams.containsKey(3));
            assertTrue(connection.streams.containsKey(5));
        }
    }
}
