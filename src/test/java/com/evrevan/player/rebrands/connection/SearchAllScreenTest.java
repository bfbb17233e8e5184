package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.player.LiveTVModel;
import app.player.PortalInfo;
import app.player.SearchTextListener;

/** The search screen: its field hands the text to a search task, which stops where the unopened database stops it. */
@RunWith(RobolectricTestRunner.class)
public class SearchAllScreenTest {
    /** The portal extra's key: the hidden token, undecoded, as the stand-in decoder hands it back to the screen. */
    private static final String PORTAL_KEY = "ScKit-1b01849808a55f4ea366d92f0f8f66f7";

    @Test
    public void searchStopsAtTheUnopenedDatabaseAndAChannelStopsAtTheHiddenUrlPieces() {
        Context context = RuntimeEnvironment.getApplication();
        PortalInfo portal = new PortalInfo();
        portal.uid = 3;
        // The portal goes under the token key because that is the name the screen reads. Its uid 3
        // must reach queryParams.
        Intent intent = new Intent(context, SearchAllActivity.class).putExtra(PORTAL_KEY, portal);
        SearchAllActivity activity = Robolectric.buildActivity(SearchAllActivity.class, intent).setup().get();
        assertEquals(3, activity.queryParams.uid);
        assertSame(activity, ((SearchTextListener) activity.searchInput.listener).host);

        SearchAllActivity.SearchLoadTask task = activity.new SearchLoadTask("news");
        // onPreExecute shows the progress bar before any database work starts.
        task.onPreExecute();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertThrows(SQLiteException.class, task::doInBackground);

        LiveTVModel channel = new LiveTVModel();
        channel.name = "News";
        channel.streamId = "101";
        // Opening a channel fails in class initialisation, reported as a LinkageError.
        assertThrows(LinkageError.class, () -> activity.openSearchResult(channel));
    }
}
