package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import app.player.ArchiveFragment;
import app.player.DateAdapter;
import app.player.DateFormats;
import app.player.LiveChannelWithEpg;
import app.player.LiveTVModel;
import app.player.PortalInfo;
import app.player.ProgramItem;

import com.pablofury.neutro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.PortalServer;

/** Catch-up (ConnectionFlowActivity, mode 2: a channel's archive) against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class CatchupArchiveTest {
    private PortalServer server;
    private PortalInfo portal;
    private LiveChannelWithEpg channel;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick a free port, and the URL below reads it back through port().
        server = new PortalServer(0, Paths.get("stubs/portal/portal.json")).start();
        portal = new PortalInfo();
        portal.domainUrl = "http://127.0.0.1:" + server.port();
        portal.username = "demo";
        portal.password = "demo123";
        channel = new LiveChannelWithEpg();
        channel.liveTVModel = new LiveTVModel();
        channel.liveTVModel.streamId = "101";
        channel.liveTVModel.tvArchive = "1";
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the archive screen with the portal and channel under the activity's own extra keys. */
    private ConnectionFlowActivity openArchive() throws Exception {
        // The extra keys come from the activity's private static array binObjAs. Indices 1, 3 and
        // 5 carry the portal, the mode and the channel, so reordering that array breaks this
        // helper.
        Field field = ConnectionFlowActivity.class.getDeclaredField("binObjAs");
        field.setAccessible(true);
        String[] keys = (String[]) field.get(null);
        // Mode 2 selects the channel's archive.
        Intent intent = new Intent().putExtra(keys[1], portal).putExtra(keys[3], 2).putExtra(keys[5], channel);
        return Robolectric.buildActivity(ConnectionFlowActivity.class, intent).setup().get();
    }

    @Test
    public void archiveScreenOpensButItsPortalArgumentIsUnderTheHiddenKey() throws Exception {
        ConnectionFlowActivity activity = openArchive();
        ArchiveFragment fragment = (ArchiveFragment) activity.currentFragment;
        assertEquals(portal.domainUrl, activity.portal.domainUrl);
        assertEquals("101", activity.mLiveChannelWithEpg.liveTVModel.streamId);
        // The host puts the portal argument under a hidden key and the fragment reads "portalInfoModel": no request.
        assertNull(fragment.portalInfo);
        assertNull(fragment.requestTasks[0]);
    }

    @Test
    public void archivedShowsAreGroupedByDayAndTheShowListStopsAtCommonMethods() throws Exception {
        ConnectionFlowActivity activity = openArchive();
        // The fragment is built by hand with the portal under "portalInfoModel", the key it reads,
        // so its request does run.
        ArchiveFragment fragment = new ArchiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("portalInfoModel", portal);
        fragment.setArguments(args);
        activity.currentFragment = fragment;
        // commitNow attaches the fragment synchronously, so its views exist before polling starts.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.id01b7, fragment).commitNow();
        // Up to 500 rounds of 20 ms, about 10 s, idling the main looper so the reply is delivered.
        // If the adapter never arrives, the cast below fails.
        for (int i = 0; i < 500 && !(fragment.dateGrid.getAdapter() instanceof DateAdapter); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        DateAdapter dates = (DateAdapter) fragment.dateGrid.getAdapter();
        // Channel 101 keeps three days of archive: its past programmes fall on three or four days.
        assertTrue(dates.getItemCount() >= 3 && dates.getItemCount() <= 4);
        // The adapter must list the days in the same order as programsByDate's keys.
        assertEquals(new ArrayList<>(fragment.programsByDate.keySet()), dates.dates);
        for (Map.Entry<String, ArrayList<ProgramItem>> day : fragment.programsByDate.entrySet()) {
            for (ProgramItem show : day.getValue()) {
                // startTimestamp holds seconds, so it is multiplied by 1000 to get milliseconds;
                // for example "60" becomes 60000.
                assertEquals(day.getKey(), DateFormats.dayFormat.format(Long.parseLong(show.startTimestamp) * 1000L));
                assertEquals(1, show.hasArchive);
                assertEquals("101", show.streamId);
            }
        }
        List<ProgramItem> first = fragment.programsByDate.get(dates.dates.get(0));
        // Only the first show of the first day is checked for a positive duration.
        assertTrue(Long.parseLong(first.get(0).stopTimestamp) > Long.parseLong(first.get(0).startTimestamp));
        // Picking a day builds the show list, whose time format comes from CommonMethods (hidden date pattern).
        assertThrows(LinkageError.class, () -> dates.listener.onDateClick(0));
    }
}
