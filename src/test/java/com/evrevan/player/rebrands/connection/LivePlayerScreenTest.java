package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.player.ChannelCache;
import app.player.ContentBrowseFragment;
import app.player.ControlsFragment;
import app.player.EpgFragment;
import app.player.EpgFragment2;
import app.player.LiveChannelWithEpg;
import app.player.LiveFragment2;
import app.player.LiveTVModel;
import app.player.PortalInfo;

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
        assertEquals(CommonMethods.buildRequestUrl(activity.channel, "live", "102",
                com.evrevan.player.rebrands.AppSettings.getInstance().getPreferences().getStreamFormat()), activity.exoPlayer.url);
        assertEquals("Two", activity.exoPlayer.title);

        List<LiveChannelWithEpg> sport = ChannelCache.groupsByKey.get("Sport");
        activity.selectItem(sport.get(0), "Sport");
        assertEquals("Three", activity.exoPlayer.title);
        assertEquals("Two", activity.cachedItem.liveTVModel.name);
        assertEquals(1, activity.indexOfSelectedChannel());
        assertEquals(0, activity.indexOfSelectedItem(sport));
    }

    @Test
    public void opensEachOverlayAndHidesIt() {
        PlayerActivity activity = start();
        activity.showFragment(1);
        assertTrue(activity.currentFragment instanceof EpgFragment2);
        activity.showFragment(2);
        assertTrue(activity.currentFragment instanceof ControlsFragment);
        activity.showFragment(3);
        assertTrue(activity.currentFragment instanceof EpgFragment);
        activity.showFragment(4);
        assertTrue(activity.currentFragment instanceof ContentBrowseFragment);
        activity.showFragment(6);
        assertTrue(activity.currentFragment instanceof LiveFragment2);
        activity.onBackPressed();
        assertNull(activity.currentFragment);
    }

    @Test
    public void digitsOpenThePlayerMenu() {
        PlayerActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_3, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        assertTrue(activity.currentFragment instanceof EpgFragment2);
    }
}
