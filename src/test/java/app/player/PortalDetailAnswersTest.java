package app.player;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.PlaybackHostActivity;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import portal.PortalServer;

/**
 * Film and series details from the stand-in portal into the detail page's own callbacks. The app builds these URLs
 * with CommonMethods.buildSignedUrl, whose glue is hidden: the test asks for the same action and id parameter in
 * plain text and hands the answer to the page as ApiRequestTask does.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalDetailAnswersTest {
    private PortalServer portal;
    private PlaybackHostActivity host;
    private MediaDetailFragment page;

    @Before
    public void open() throws Exception {
        // Port 0 picks a free port; the portal answers from the canned data in portal.json.
        portal = new PortalServer(0, Paths.get("stubs/portal/portal.json")).start();
        host = Robolectric.buildActivity(PlaybackHostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaybackHostActivity.class)).setup().get();
        // The host activity adds the detail page under its class name during setup.
        page = (MediaDetailFragment) host.getSupportFragmentManager().findFragmentByTag(MediaDetailFragment.class.getName());
    }

    @After
    public void stop() {
        portal.stop();
    }

    private void ask(String action, ApiRequestTask.ConnectionListener callback) throws InterruptedException {
        String url = "http://127.0.0.1:" + portal.port() + "/player_api.php?username=demo&password=demo123&action=" + action;
        AsyncTask<Void, Integer, Integer> task = new ApiRequestTask(host, 11011, url, null, null, callback).execute();
        // The task's result is posted to the main looper, which Robolectric runs only when idled.
        // The wait ends at finish or after 1000 × 20 ms = 20 s.
        for (int i = 0; i < 1000 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void filmInfoFillsTheDetailPage() throws Exception {
        // The callback fills the page for this model, so the model must be set before the answer
        // arrives.
        page.vodModel = new VodModel();
        page.vodModel.streamId = "501";
        page.vodModel.name = "The Long Road";
        ask("get_vod_info&vod_id=501", page.vodCallback);
        assertEquals("The Long Road", page.titleView.getText().toString());
        assertEquals("Two brothers cross a continent.", page.plotView.getText().toString());
        assertEquals("Drama", page.genreView.getText().toString());
        assertEquals("7.4", page.ratingView.getText().toString());
    }

    @Test
    public void seriesInfoGivesSeasonsAndEpisodesInOrder() throws Exception {
        page.seriesModel = new SeriesModel();
        page.seriesModel.seriesId = "701";
        page.seriesModel.name = "Harbour Lights";
        ask("get_series_info&series_id=701", page.seriesCallback);
        SeriesInfo series = page.seriesInfo;
        assertEquals("Harbour Lights", series.name);
        assertEquals(2, series.seasons.size());
        // Seasons keep the portal's order, and their episode counts stay strings.
        assertEquals(List.of("2", "1"), List.of(series.seasons.get(0).episodeCount, series.seasons.get(1).episodeCount));
        assertEquals(3, series.episodes.size());
        SeriesInfo.Episode last = series.episodes.get(2);
        // The duration is kept both as seconds and as text: 2760 s is 46 minutes.
        assertEquals(List.of("9101", "2", "mkv", "2760", "00:46:00"),
                List.of(last.id, last.season, last.containerExtension, last.durationSecs, last.duration));
        assertEquals("A harbour town keeps its secrets.", page.plotView.getText().toString());
    }
}
