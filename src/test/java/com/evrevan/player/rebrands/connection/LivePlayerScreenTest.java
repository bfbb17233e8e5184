package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.pablofury.neutro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.player.ChannelCache;
import app.player.ContentBrowseFragment;
import app.player.ControlsFragment;
import app.player.EpgEntry;
import app.player.EpgFragment2;
import app.player.EpisodeSelectCallback;
import app.player.LiveChannelWithEpg;
import app.player.LiveFragment2;
import app.player.LiveTVModel;
import app.player.MenuClickHandler;
import app.player.NumpadFragment;
import app.player.PlayerModel;
import app.player.PortalInfo;
import app.player.ProgramDetailFragment;
import app.player.VideoPlayerFragment;

/** The live player started with a portal and the channels the sync left in the channel cache. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerScreenTest {

    private static LiveChannelWithEpg channel(String category, long index, long num, String name, String streamId) {
        LiveChannelWithEpg item = new LiveChannelWithEpg();
        item.liveTVModel = new LiveTVModel();
        item.liveTVModel.categoryName = category;
        item.liveTVModel.defaultCategoryIndex = index;
        item.liveTVModel.num = num;
        item.liveTVModel.name = name;
        item.liveTVModel.streamId = streamId;
        item.epgList = new ArrayList<>();
        return item;
    }

    private PlayerActivity start() {
        List<LiveChannelWithEpg> news = new ArrayList<>();
        news.add(channel("News", 0, 1, "One", "101"));
        news.add(channel("News", 0, 2, "Two", "102"));
        List<LiveChannelWithEpg> sport = new ArrayList<>();
        sport.add(channel("Sport", 1, 3, "Three", "103"));
        ChannelCache.groupsByKey.put("News", news);
        ChannelCache.groupsByKey.put("Sport", sport);
        PortalInfo portal = new PortalInfo();
        portal.uid = 7;
        portal.domainUrl = "http://portal.test";
        portal.username = "demo";
        portal.password = "secret";
        portal.lastPlayedChannelName = "Two";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("portalInfoModel", portal);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @After
    public void clearCache() {
        ChannelCache.groupsByKey.clear();
    }

    @Test
    public void listsCategoriesPlaysTheLastChannelAndSwitches() {
        PlayerActivity activity = start();
        assertEquals(2, activity.channels.size());
        assertEquals("News", activity.channels.get(0).categoryName);
        assertEquals("Two", activity.selectedItem.liveTVModel.name);
        String url = CommonMethods.buildRequestUrl(activity.channel, "live", "102",
                AppSettings.getInstance().getPreferences().getStreamFormat());
        assertEquals(url, activity.isLive ? activity.exoPlayer.url : activity.vlcPlayer.url);

        List<LiveChannelWithEpg> sport = ChannelCache.groupsByKey.get("Sport");
        activity.selectItem(sport.get(0), "Sport");
        assertEquals("Three", activity.isLive ? activity.exoPlayer.title : activity.vlcPlayer.title);
        assertEquals("Two", activity.cachedItem.liveTVModel.name);
        assertEquals(1, activity.indexOfSelectedChannel());
        assertEquals(0, activity.indexOfSelectedItem(sport));
    }

    @Test
    public void typedChannelNumberSwitchesAfterThreeSeconds() throws InterruptedException {
        PlayerActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        assertTrue(activity.currentFragment instanceof EpgFragment2);
        assertEquals("3", ((EpgFragment2) activity.currentFragment).channelNumberBuffer);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        for (int i = 0; i < 200 && !"Three".equals(activity.selectedItem.liveTVModel.name); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Three", activity.selectedItem.liveTVModel.name);
        assertEquals("Sport", activity.selectedId);
    }

    @Test
    public void opensEachOverlayAndTheGuideStopsAtItsHiddenDateFormat() {
        PlayerActivity activity = start();
        activity.showFragment(2);
        assertTrue(activity.currentFragment instanceof ControlsFragment);
        assertEquals(2, ((ControlsFragment) activity.currentFragment).channelAdapter.getItemCount());
        activity.showFragment(4);
        assertTrue(activity.currentFragment instanceof ContentBrowseFragment);
        activity.showFragment(6);
        assertTrue(activity.currentFragment instanceof LiveFragment2);
        activity.showOverlay(new NumpadFragment());
        assertTrue(activity.currentFragment instanceof NumpadFragment);
        ProgramDetailFragment textMenu = new ProgramDetailFragment();
        activity.showOverlay(textMenu);
        assertEquals(2, textMenu.dayGrid.getAdapter().getItemCount());
        activity.onBackPressed();
        assertNull(activity.currentFragment);
        assertThrows(RuntimeException.class, () -> activity.showFragment(3));
    }

    @Test
    public void multiScreenBuildsFourPlayerCellsAndStopsAtItsHiddenPortalKey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramGuideActivity.class);
        intent.putExtra("portalInfoModel", new PortalInfo());
        ProgramGuideActivity guide = Robolectric.buildActivity(ProgramGuideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, guide.flow.getChildCount());
        for (int cell = 1; cell <= 4; cell++) {
            assertTrue(guide.getSupportFragmentManager().findFragmentById(cell) instanceof VideoPlayerFragment);
        }
        assertNull(guide.initInfo);
    }

    @Test
    public void homeMenuOpensMoviesWithThePortal() {
        PlayerActivity activity = start();
        activity.showFragment(6);
        LiveFragment2 menu = (LiveFragment2) activity.currentFragment;
        new MenuClickHandler(menu).onItemClick(null, 0, activity.getString(R.string.str0135));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("movie", next.getStringExtra("media_type"));
        assertEquals(7, ((PortalInfo) next.getParcelableExtra("portalInfoModel")).uid);
    }

    @Test
    public void endedProgrammeOfTheCatchUpPanelPlaysFromTheArchive() {
        PlayerActivity activity = start();
        NumpadFragment panel = new NumpadFragment();
        activity.showOverlay(panel);
        EpgEntry programme = new EpgEntry();
        programme.programmeTitle = "Night news";
        programme.startTime = 1_000_000_000_000L;
        programme.endTime = programme.startTime + 3_600_000L;
        new EpisodeSelectCallback(panel).onProgrammeClick(programme);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("catchup", next.getStringExtra("media_type"));
        PlayerModel model = next.getParcelableExtra("player_model");
        String start = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(programme.startTime);
        assertEquals("http://portal.test/streaming/timeshift.php?username=demo&password=secret&stream=102&start="
                + start + "&duration=60", model.mediaUrl);
    }
}
