package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pablofury.neutro.R;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import portal.PortalServer;

/** The app's request task against the stand-in portal (stubs/portal) on a free local port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PortalRequestTest {
    private PortalServer portal;
    private String base;

    /** Records what ApiRequestTask hands its listener, in order. */
    static class Recorder implements ApiRequestTask.ConnectionListener {
        final List<String> calls = new ArrayList<>();
        String body;

        public RequestBody buildRequestBody() throws JSONException { return null; }
        public HashMap<String, String> getHeaders() { return null; }
        public void onCancel() { calls.add("cancel"); }
        public void onError(String str) { calls.add("error:" + str); }
        public void onProgress(int i) { calls.add("progress"); }
        /**
         * The answer text is kept so tests can parse it as JSON.
         */
        public void onResponse(String str) { body = str; calls.add("response"); }
        public void onSuccess() { calls.add("success"); }
    }

    @Before
    public void startPortal() throws Exception {
        portal = new PortalServer(0, Paths.get("stubs/portal/portal.json")).start();
        base = "http://127.0.0.1:" + portal.port();
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /** Runs the task as the app does and waits (at most 20 s) for its result on the main looper. */
    static Recorder run(String url) throws InterruptedException {
        return run(url, 11011, new Recorder());
    }

    static Recorder run(String url, int method, Recorder recorder) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        new ApiRequestTask(context, method, url, null, null, recorder).execute();
        // The wait stops at success or at any "error:" entry, or after 1000 × 20 ms. The whole
        // list is searched as text because error entries carry their message.
        for (int i = 0; i < 1000 && !(recorder.calls.contains("success") || recorder.calls.toString().contains("error:")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return recorder;
    }

    @Test
    public void accountAnswerAndRefusalBothReachTheListenerAsResponses() throws Exception {
        Recorder ok = run(base + "/player_api.php?username=demo&password=demo123");
        // Progress comes first, then the body, then success.
        assertEquals(List.of("progress", "response", "success"), ok.calls);
        JSONObject user = new JSONObject(ok.body).getJSONObject("user_info");
        assertEquals(1, user.getInt("auth"));
        assertEquals("Active", user.getString("status"));

        // A panel refuses bad credentials with HTTP 200; the listener must see the refusal's fields.
        Recorder refused = run(base + "/player_api.php?username=demo&password=wrong");
        // A refusal also ends in success; only auth 0 in the body tells it apart.
        assertEquals(List.of("progress", "response", "success"), refused.calls);
        assertEquals(0, new JSONObject(refused.body).getJSONObject("user_info").getInt("auth"));
    }

    @Test
    public void shortEpgFromTheAppsUrlIsParsedDecodedAndCached() throws Exception {
        PortalInfo portal = new PortalInfo();
        portal.domainUrl = base;
        portal.username = "demo";
        portal.password = "demo123";
        LiveTVModel channel = new LiveTVModel();
        channel.streamId = "101";
        // The URL comes from the app's own builder, so its path and query are covered too.
        Recorder recorder = run(EpgModel.buildShortEpgUrl(portal, channel));
        assertEquals(List.of("progress", "response", "success"), recorder.calls);

        List<EpgModel> epg = EpgModel.parseShortEpgList("101", recorder.body);
        assertEquals(4, epg.size());
        // The stub schedule is placed around the current time, so the first entry must be on air
        // now.
        long now = System.currentTimeMillis();
        EpgModel onAir = epg.get(0);
        assertTrue(onAir.startTimestamp <= now && now < onAir.stopTimestamp);
        // Programmes are back to back: each stop time is the next start time.
        assertEquals(onAir.stopTimestamp, epg.get(1).startTimestamp);
        assertEquals("news.world", onAir.channelId);
        // Which of the four titles is on air depends on the time of day the test runs.
        assertTrue(onAir.title, List.of("Night Desk", "Morning Report", "World Today", "Evening Journal").contains(onAir.title));
        // Parsing also stores the list in ChannelProvider's cache under the stream id.
        assertEquals(epg, ChannelProvider.getCachedEpg("101"));
    }

    @Test
    public void missingPageEndsInTheExpiredLinkError() throws Exception {
        // The stub does not serve get.php, and the failure must surface as the expired-link
        // message, with no response or success before it.
        Recorder recorder = run(base + "/get.php?username=demo&password=demo123");
        String expired = RuntimeEnvironment.getApplication().getString(R.string.txt_link_expired);
        assertEquals(List.of("progress", "error:" + expired), recorder.calls);
    }

    @Test
    public void hiddenUrlMakesNoRequestAndEndsInAnError() throws Exception {
        // A URL still made of hidden pieces has no "http" in it: the task stops before the network.
        Recorder recorder = run("ScKit-00ScKit-01demo");
        assertTrue(recorder.calls.toString(), recorder.calls.contains("error:"));
    }

    @Test
    public void aPostWhoseBodyCannotBeBuiltEndsInTheNoResponseError() throws Exception {
        // Method code 11111 asks for a body; here the body builder throws, and that must end in
        // the no-response error rather than escape the task.
        Recorder recorder = run(base + "/player_api.php", 11111, new Recorder() {
            @Override
            public RequestBody buildRequestBody() throws JSONException {
                throw new JSONException("no body");
            }
        });
        String noResponse = RuntimeEnvironment.getApplication().getString(R.string.txt_api_no_response);
        assertEquals(List.of("progress", "error:" + noResponse), recorder.calls);
    }
}
