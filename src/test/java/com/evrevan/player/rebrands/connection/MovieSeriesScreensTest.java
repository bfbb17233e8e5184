package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrevan.player.rebrands.commonClasses.YoutubeTrailerEmbed;
import com.pablofury.neutro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

import app.player.FavoriteTask;
import app.player.LoadResumePositionTask;
import app.player.MediaDetailFragment;
import app.player.PlayerModel;
import app.player.PortalInfo;
import app.player.ResumeVod;
import app.player.SeriesInfo;
import app.player.SeriesModel;
import app.player.UrlResolveTask;
import app.player.VodModel;

/** The movie and series screens started from the intents their callers send. */
@RunWith(RobolectricTestRunner.class)
public class MovieSeriesScreensTest {

    private static PortalInfo portal() {
        PortalInfo portal = new PortalInfo();
        portal.uid = 3;
        portal.domainUrl = "http://127.0.0.1:9";
        portal.username = "demo";
        portal.password = "demo123";
        return portal;
    }

    private static VodModel film() {
        VodModel vod = new VodModel();
        vod.streamId = "501";
        vod.name = "Night Train";
        vod.containerExtension = "mp4";
        return vod;
    }

    private static Intent intent(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof String) intent.putExtra((String) extras[i], (String) extras[i + 1]);
            else intent.putExtra((String) extras[i], (android.os.Parcelable) extras[i + 1]);
        }
        return intent;
    }

    private static PlayerHostActivity player(PlayerModel model, String mediaType) {
        return Robolectric.buildActivity(PlayerHostActivity.class, intent(PlayerHostActivity.class,
                "player_model", model, "media_type", mediaType)).setup().get();
    }

    /** True when the failure comes from CommonMethods' class initialisation (its hidden date pattern). */
    private static boolean stoppedInCommonMethods(Throwable failure) {
        for (Throwable t = failure; t != null; t = t.getCause()) {
            if (t.toString().contains("CommonMethods") || Arrays.toString(t.getStackTrace()).contains("CommonMethods.<clinit>")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void catalogueStopsAtCommonMethodsHiddenDatePattern() {
        for (String type : new String[]{"movie", "series"}) {
            Throwable failure = assertThrows(Throwable.class, () -> Robolectric.buildActivity(DetailActivity.class,
                    intent(DetailActivity.class, "portalInfoModel", portal(), "media_type", type)).setup());
            assertTrue(type, stoppedInCommonMethods(failure));
        }
    }

    @Test
    public void detailPageLosesItsFilmUnderTheHiddenKeysAndAsksNothing() {
        PlaybackHostActivity host = Robolectric.buildActivity(PlaybackHostActivity.class,
                intent(PlaybackHostActivity.class, "portalInfoModel", portal(), "vod_model", film())).setup().get();
        MediaDetailFragment page = (MediaDetailFragment) host.getSupportFragmentManager()
                .findFragmentByTag(MediaDetailFragment.class.getName());
        assertNotNull(page);
        assertNull(host.mediaSource);
        assertNull(page.vodModel);
        assertNull(page.accountInfo);
        assertEquals(View.GONE, page.frameLayout.getVisibility());
    }

    @Test
    public void favouriteOfAFilmStopsAtTheUnopenedDatabase() {
        PlaybackHostActivity host = Robolectric.buildActivity(PlaybackHostActivity.class,
                intent(PlaybackHostActivity.class, "vod_model", film())).setup().get();
        MediaDetailFragment page = (MediaDetailFragment) host.getSupportFragmentManager()
                .findFragmentByTag(MediaDetailFragment.class.getName());
        page.accountInfo = portal();
        SQLiteException failure = assertThrows(SQLiteException.class,
                () -> new FavoriteTask(page, film(), "add", null).doInBackground());
        assertTrue(failure.getMessage(), failure.getMessage().contains("ScKit-"));
    }

    @Test
    public void seriesEpisodesStopAtTheNativePortalKey() {
        SeriesInfo series = new SeriesInfo();
        series.name = "Harbour";
        assertThrows(UnsatisfiedLinkError.class, () -> Robolectric.buildActivity(ConnectionHostActivity.class,
                intent(ConnectionHostActivity.class, "seriesInfoModel", series, "portalInfoModel", portal())).setup());
    }

    @Test
    public void catchUpHandsTheStreamUrlAndTitleToThePlayer() {
        PlayerModel model = new PlayerModel();
        model.mediaName = "News at 8";
        model.mediaUrl = "http://127.0.0.1:9/streaming/timeshift.php?username=demo&password=demo123&stream=5";
        PlayerHostActivity activity = player(model, "catchup");
        assertEquals(model.mediaUrl, activity.exoPlayer.url);
        assertEquals("News at 8", activity.exoPlayer.title);
        assertEquals("News at 8", ((TextView) activity.findViewById(R.id.media_title)).getText().toString());
    }

    @Test
    public void filmWaitsForItsResumeRowThenResumesOrStartsOver() {
        PlayerModel model = new PlayerModel();
        model.mediaName = "Night Train";
        model.mediaUrl = "http://127.0.0.1:9/movie/demo/demo123/501.mp4";
        model.streamId = "501";
        model.connectionUid = 3;
        PlayerHostActivity activity = player(model, null);
        assertNull(activity.exoPlayer.url);
        assertEquals("501", activity.vlcResumeRecord.vodId);
        assertEquals(3, activity.vlcResumeRecord.connectionId);
        // The lookup itself stops at the unopened database.
        assertThrows(SQLiteException.class, () -> new LoadResumePositionTask(activity).doInBackground());

        // A saved row at 40 %: the prompt asks; "resume" plays from there, "start over" from 0.
        for (int button : new int[]{R.id.id0096, R.id.id00a6}) {
            LoadResumePositionTask task = new LoadResumePositionTask(activity);
            task.resumeInfo = new ResumeVod();
            task.resumeInfo.resumeAtPercentage = 40;
            task.onPostExecute(null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            prompt.findViewById(button).performClick();
            assertEquals(button == R.id.id0096 ? 40.0 : 0.0, activity.resumePercent, 0);
            assertEquals(model.mediaUrl, activity.exoPlayer.url);
            assertTrue(!prompt.isShowing());
        }
    }

    @Test
    public void trailersLoseTheirIdUnderTheHiddenKey() {
        YoutubeTrailerEmbed embed = Robolectric.buildActivity(YoutubeTrailerEmbed.class,
                intent(YoutubeTrailerEmbed.class, "youtube_id", "dQw4w9WgXcQ")).setup().get();
        assertNull(embed.videoId);
        assertNotNull(embed.playerView);

        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class,
                intent(VideoPlayerActivity.class, "youtube_id", "dQw4w9WgXcQ")).setup().get();
        assertNull(video.videoUrl);
        assertTrue(video.isFinishing());
        assertEquals(video.getString(R.string.str01ff), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trailerPausedBeforeItIsPreparedPlaysOnceResumed() {
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        String url = "http://localhost/trailer.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 5000));
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                intent(VideoPlayerActivity.class, "ScKit-98ca4e282a6f91600f4f394a7232da8d", "abc")).setup();
        VideoPlayerActivity video = controller.get();
        shadowOf(video.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Paused while the address is resolving, then again while the resolved trailer prepares.
        controller.pause().resume();
        new UrlResolveTask(video, video).onPostExecute(url);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(video.prepared);
        assertTrue(video.mediaPlayer.isPlaying());
        assertFalse(video.isFinishing());
    }
}
