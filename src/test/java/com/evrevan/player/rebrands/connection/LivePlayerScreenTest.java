package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.pablofury.neutro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.player.ChannelCache;
import app.player.ControlsFragment;
import app.player.EpgFragment2;
import app.player.LiveChannelWithEpg;
import app.player.LiveFragment2;
import app.player.LiveTVModel;
import app.player.MenuClickHandler;
import app.player.PortalInfo;

/**
 * The live player, the multi-screen and the home menu. CommonMethods makes its shared date formatter from a hidden
 * pattern when the class loads, so every screen that reaches CommonMethods stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerScreenTest {

    private static LiveChannelWithEpg channel(String category, long index, String name, String streamId) {
        LiveChannelWithEpg item = new LiveChannelWithEpg();
        item.liveTVModel = new LiveTVModel();
        item.liveTVModel.categoryName = category;
        item.liveTVModel.defaultCategoryIndex = index;
        item.liveTVModel.name = name;
        item.liveTVModel.streamId = streamId;
        item.epgList = new ArrayList<>();
        return item;
    }

    private static PortalInfo portal() {
        PortalInfo portal = new PortalInfo();
        portal.uid = 7;
        portal.lastPlayedChannelName = "Two";
        return portal;
    }

    /** True when the failure comes from CommonMethods, whose class cannot load past its hidden date pattern. */
    private static boolean stopsInCommonMethods(Throwable failure) {
        for (Throwable t = failure; t != null; t = t.getCause()) {
            if (String.valueOf(t.getMessage()).contains("CommonMethods")) return true;
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().endsWith(".CommonMethods")) return true;
            }
        }
        return false;
    }

    @After
    public void clearCache() {
        ChannelCache.groupsByKey.clear();
    }

    @Test
    public void playerListsTheChannelsSelectsTheLastPlayedAndStopsAtTheStreamUrl() {
        List<LiveChannelWithEpg> news = new ArrayList<>();
        news.add(channel("News", 0, "One", "101"));
        news.add(channel("News", 0, "Two", "102"));
        List<LiveChannelWithEpg> sport = new ArrayList<>();
        sport.add(channel("Sport", 1, "Three", "103"));
        ChannelCache.groupsByKey.put("Sport", sport);
        ChannelCache.groupsByKey.put("News", news);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("portalInfoModel", portal());
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent);
        Throwable failure = assertThrows(Throwable.class, controller::setup);
        assertTrue(stopsInCommonMethods(failure));
        PlayerActivity activity = controller.get();
        assertEquals(2, activity.channels.size());
        assertEquals("News", activity.channels.get(0).categoryName);
        assertEquals("Two", activity.selectedItem.liveTVModel.name);
        assertEquals("News", activity.selectedId);
        assertEquals(0, activity.indexOfSelectedChannel());
        assertEquals(1, activity.indexOfSelectedItem(news));

        // D-pad left on the channel list while the player menu is shown only keeps the menu up.
        ControlsFragment channelList = new ControlsFragment();
        channelList.hostActivity = activity;
        activity.currentFragment = new EpgFragment2();
        assertTrue(channelList.handleKeyCode(KeyEvent.KEYCODE_DPAD_LEFT));
    }

    @Test
    public void multiScreenStopsAtItsTimeFormat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramGuideActivity.class);
        intent.putExtra("portalInfoModel", portal());
        assertTrue(stopsInCommonMethods(assertThrows(Throwable.class,
                () -> Robolectric.buildActivity(ProgramGuideActivity.class, intent).setup())));
    }

    @Test
    public void homeMenuOpensMoviesAndTheLivePlayerWithThePortal() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        LiveFragment2 menu = LiveFragment2.newInstance(portal(), false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        assertEquals(8, menu.menuGrid.getAdapter().getItemCount());

        new MenuClickHandler(menu).onItemClick(null, 0, host.getString(R.string.str0135));
        Intent movies = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), movies.getComponent().getClassName());
        assertEquals("movie", movies.getStringExtra("media_type"));
        assertEquals(7, ((PortalInfo) movies.getParcelableExtra("portalInfoModel")).uid);

        new MenuClickHandler(menu).onItemClick(null, 0, host.getString(R.string.str012d));
        Intent live = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(7, ((PortalInfo) live.getParcelableExtra("portalInfoModel")).uid);
    }
}
