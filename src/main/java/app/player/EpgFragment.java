/*
 * Shows programme listings for one channel group inside PlayerActivity, with a details panel for
 * the highlighted programme's title, description and time range. onCreate takes the host activity
 * and the portalInfo argument. onCreateView binds the views, wires the guide listener and calls
 * loadChannels with the activity's selectedId. loadChannels fills the guide from cached groups, or
 * starts ChannelLoadTask4 when none are cached. Guide events and the title's channel grid send
 * selections back to hostActivity, which must be set in onCreate before any view work.
 */
package app.player;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.evrevan.player.rebrands.epg_views.EPGView;
import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;
import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class EpgFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Last ChannelLoadTask4 started by loadChannels, kept so a running load can be cancelled
     * before a new one starts.
     */
    public AsyncTask<Void, Void, Void> loadTask;
    public PortalInfo portalInfo;
    public ImageView closeButton;
    public LiveVerticalGridView channelGrid;
    public EPGView epgView;
    public TextView title;
    public TextView timeRangeText;
    public TextView programTitle;
    public TextView programDescription;
    public LinearLayout filterPanel;
    public LinearLayout detailsPanel;
    public TextView statusText;
    public PlayerActivity hostActivity;
    /**
     * Group id from the latest non-null loadChannels call; onItemChanged passes it on with each
     * selection.
     */
    public String groupName;
    /**
     * Channels of groupName as filtered by CommonMethods.getRecordsByFilter; onItemChanged indexes
     * this list with the guide's channel index.
     */
    public List<LiveChannelWithEpg> channels;
    public SimpleDateFormat timeFormat;
    public static final int DEFAULT_INDEX = 0;
    public final EPGView.EpgActionListener actionListener = new EPGView.EpgActionListener() {
        @Override
        public void onItemChanged(int channelIndex, EpgModel epgModel) {
            // A group named Favourites in any letter case is passed on as exactly "Favourites" and
            // sets the selected-from-favourites preference. Any other non-null group clears that
            // preference, and a null group leaves it unchanged. For example, "FAVOURITES" is sent
            // as "Favourites".
            String group = groupName;
            if (group != null) {
                if (group.equalsIgnoreCase("Favourites")) {
                    AppSettings.getInstance().getPreferences().setSelectedFromFavorites(true);
                    group = "Favourites";
                } else {
                    AppSettings.getInstance().getPreferences().setSelectedFromFavorites(false);
                }
            }
            hostActivity.selectItem(channels.get(channelIndex), group);
        }

        @Override
        public void onItemHighlighted(int channelIndex, EpgModel epgModel) {
            // Highlighting only refreshes the details panel; the host's selection changes only
            // through onItemChanged.
            showProgram(epgModel);
        }

        @Override
        public void onItemActivated(int channelIndex, EpgModel epgModel) {
            hostActivity.showFragment(1);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment can only live in a PlayerActivity; timeFormat uses it as
        // its context.
        hostActivity = (PlayerActivity) getActivity();
        timeFormat = CommonMethods.getTimeFormat(hostActivity);
        // arguments is the fragment's argument bundle inherited from BaseFragment. Without it,
        // portalInfo stays null, and that null is later handed to epgView.setPrograms.
        Bundle arguments = this.arguments;
        if (arguments != null) {
            portalInfo = (PortalInfo) arguments.getParcelable("portalInfoModel");
            this.arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout0089, container, false);
        closeButton = view.findViewById(R.id.id0146);
        title = view.findViewById(R.id.id014b);
        TextView dateTimeDisplay = view.findViewById(R.id.id0151);
        RelativeLayout infoContainer = view.findViewById(R.id.id03b6);
        timeRangeText = view.findViewById(R.id.id0149);
        programTitle = view.findViewById(R.id.id0148);
        programDescription = view.findViewById(R.id.id0290);
        filterPanel = view.findViewById(R.id.id02c0);
        statusText = view.findViewById(R.id.id0497);
        channelGrid = view.findViewById(R.id.id039c);
        epgView = view.findViewById(R.id.id0152);
        detailsPanel = view.findViewById(R.id.id02bc);

        // The close button and the title share onClick, which tells them apart by view id.
        closeButton.setOnClickListener(this);
        title.setOnClickListener(this);
        epgView.setOnActionListener(actionListener);
        // This call must come before the details panel is filled, because loadChannels may set
        // hostActivity.selectedItem to the group's first channel, and the code below reads that
        // item.
        loadChannels(hostActivity.selectedId);
        
        // On TV builds the details panel is hidden and the guide is shown in its place.
        if (FeatureFlags.isTv) {
            detailsPanel.setVisibility(View.GONE);
            epgView.setVisibility(View.VISIBLE);
        }
        
        // With no selected item, no cached list or an empty one, the placeholder is shown.
        // Otherwise the first programme whose stop time is after the server clock is shown. For
        // example, with stop times 1000 and 2000 and server time 1500, the second programme is
        // shown. If every programme has ended, the panel keeps its layout text.
        List<EpgModel> programs = hostActivity.selectedItem == null ? null : ChannelProvider.getCachedEpg(hostActivity.selectedItem.liveTVModel.streamId);
        if (programs == null || programs.isEmpty()) {
            showProgram(null);
        } else {
            for (int i = 0; i < programs.size(); i++) {
                if (programs.get(i).stopTimestamp > CommonMethods.getServerTimeMillis()) {
                    showProgram(programs.get(i));
                    break;
                }
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // id0146 asks the host to show fragment 1; id014b opens the channel grid.
        int id = v.getId();
        if (id == R.id.id0146) {
            hostActivity.showFragment(1);
        } else if (id == R.id.id014b) {
            // Reveals the filter panel only if it is currently GONE.
            if (filterPanel != null && filterPanel.getVisibility() == View.GONE) {
                filterPanel.setVisibility(View.VISIBLE);
            }
            List<LiveTVModel> channels = hostActivity.channels;
            if (channels != null) {
                // The adapter is rebuilt on every title click from the host's current channel list
                // and selectedId, with a looping grid.
                CategoryAdapter2 adapter = new CategoryAdapter2(hostActivity, channels, hostActivity.selectedId, new EpgGroupClickListener(this));
                channelGrid.setLoop(true);
                channelGrid.setAdapter(adapter);
                int position = hostActivity.indexOfSelectedChannel();
                // indexOfSelectedChannel gives -1 when the selected channel is not in the list; in
                // that case the grid keeps its default position.
                if (position != -1) {
                    channelGrid.setSelectedPosition(position);
                }
                // The selection listener gets the same list as the adapter, so grid positions map
                // to the same channels.
                channelGrid.setOnChildViewHolderSelectedListener(new ChannelSelectionListener(this, channels));
            }
        }
    }

    /**
     * Ignores a null group id. When ChannelCache already holds groups, channels are filtered right
     * away; otherwise a background ChannelLoadTask4 is started for the group.
     */
    public final void loadChannels(String groupId) {
        if (groupId != null) {
            groupName = groupId;
            if (ChannelCache.groupsByKey != null && ChannelCache.groupsByKey.size() > 0) {
                channels = CommonMethods.getRecordsByFilter(groupId);
                if (channels != null && channels.size() > 0) {
                    // Defaults the host's selected item to the group's first channel, so the guide
                    // always has a current channel to mark.
                    if (hostActivity.selectedItem == null) {
                        hostActivity.selectedItem = channels.get(0);
                    }
                    epgView.setPrograms(channels, hostActivity.selectedItem, portalInfo);
                    // The title is the str00ec format string filled with the group id.
                    title.setText(String.format(hostActivity.getString(R.string.str00ec), groupId));
                } else {
                    // An empty or null result shows a long toast and leaves the guide and title as
                    // they were.
                    Toast.makeText(hostActivity, hostActivity.getString(R.string.str0204), Toast.LENGTH_LONG).show();
                }
            } else {
                // Only a task still RUNNING is cancelled; a pending or finished task is simply
                // replaced.
                if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    loadTask.cancel(true);
                }
                loadTask = new ChannelLoadTask4(this, groupId).execute();
            }
        }
    }

    /**
     * Fills the details panel from one programme, shown as "start - stop" using timeFormat. Null
     * shows the str01c3 string and clears the description and time range.
     */
    public final void showProgram(EpgModel epgItem) {
        if (epgItem != null) {
            programTitle.setText(epgItem.title);
            programDescription.setText(epgItem.description);
            timeRangeText.setText(String.format("%s - %s", timeFormat.format(epgItem.startTimestamp), timeFormat.format(epgItem.stopTimestamp)));
        } else {
            programTitle.setText(hostActivity.getString(R.string.str01c3));
            programDescription.setText("");
            timeRangeText.setText("");
        }
    }
}
