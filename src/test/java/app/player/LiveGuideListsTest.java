package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The looping channel grid, the channel-number lookup and the EPG grid's window of programmes. */
@RunWith(RobolectricTestRunner.class)
public class LiveGuideListsTest {

    @Test
    public void loopingGridWrapsAtBothEnds() {
        // With looping on, DOWN from the last of 3 items wraps to 0, and UP from 0 wraps back to
        // 2.
        LiveVerticalGridView grid = new LiveVerticalGridView(RuntimeEnvironment.getApplication());
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        grid.setLoop(true);
        grid.setSelectedPosition(2);
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(0, grid.getSelectedPosition());
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(2, grid.getSelectedPosition());
    }

    private static LiveChannelWithEpg numbered(String group, long num) {
        LiveChannelWithEpg item = new LiveChannelWithEpg();
        item.liveTVModel = new LiveTVModel();
        item.liveTVModel.categoryName = group;
        item.liveTVModel.num = num;
        return item;
    }

    @Test
    public void typedNumberFindsTheChannelInTheCurrentGroupFirst() {
        List<LiveChannelWithEpg> sport = new ArrayList<>();
        sport.add(numbered("Sport", 5));
        List<LiveChannelWithEpg> news = new ArrayList<>();
        news.add(numbered("News", 5));
        news.add(numbered("News", 9));
        // The static cache is cleared before and, in finally, after the test so other tests never
        // see these groups.
        ChannelCache.groupsByKey.clear();
        ChannelCache.groupsByKey.put("Sport", sport);
        ChannelCache.groupsByKey.put("News", news);
        try {
            // Number 5 exists in both groups, so the current group is searched first.
            assertEquals("News", ProgramSwitchTask.find("News", 5).liveTVModel.categoryName);
            assertEquals("Sport", ProgramSwitchTask.find("Sport", 5).liveTVModel.categoryName);
            // Number 9 is missing from Sport and is found by falling back to News.
            assertEquals(9, ProgramSwitchTask.find("Sport", 9).liveTVModel.num);
            // A number found in no group gives null.
            assertNull(ProgramSwitchTask.find("News", 4));
        } finally {
            ChannelCache.groupsByKey.clear();
        }
    }

    private static EpgEntry entry(long uid, long start, long end) {
        EpgEntry entry = new EpgEntry();
        entry.uid = uid;
        entry.programmeTitle = "P" + uid;
        entry.startTime = start;
        entry.endTime = end;
        return entry;
    }

    @Test
    public void guideRowHoldsOnlyTheProgrammesOverlappingItsWindow() {
        LiveChannelWithEpg channel = new LiveChannelWithEpg();
        channel.liveTVModel = new LiveTVModel();
        channel.epgList = new ArrayList<>();
        channel.epgList.add(entry(1, 0, 1000));
        channel.epgList.add(entry(2, 1000, 5000));
        channel.epgList.add(entry(3, 5000, 10000));
        channel.epgList.add(entry(4, 10000, 12000));
        List<LiveChannelWithEpg> rows = new ArrayList<>();
        rows.add(channel);
        // The window is 1000 to 10000. Entry 1 ends at 1000 and entry 4 starts at 10000; touching
        // an edge is not overlap, so only P2 and P3 remain.
        EpgAdapter adapter = new EpgAdapter(RuntimeEnvironment.getApplication(), rows, 1000, 10000, null, 0, null, null);
        List<EpgModel> cells = adapter.programmesOf(channel);
        assertEquals(2, cells.size());
        assertEquals("P2", cells.get(0).title);
        assertEquals(1000, cells.get(0).startTimestamp);
        assertEquals(10000, cells.get(1).stopTimestamp);
    }
}
