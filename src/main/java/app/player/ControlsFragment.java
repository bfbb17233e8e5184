/*
 * Drives a player overlay that shows programme details for the current channel, a list of channels
 * from one group and, on demand, a panel built from the host's channel list. Creating the view
 * fills eventGrid through loadChannel and setupEventGrid. loadChannelEvents then shows cached
 * short EPG data or starts an ApiRequestTask whose shared loadCallback collects events for
 * showEvents. Much of the state lives in the PlayerActivity host: selectedId, selectedItem,
 * channels and currentFragment are read there, and choices go back through selectItem, playChannel
 * and showFragment.
 */
package app.player;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;
import com.evrevan.player.rebrands.special_views.WDate;
import com.evrevan.player.rebrands.special_views.WDigitalClock;
import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import okhttp3.RequestBody;

public class ControlsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * showEvents uses this as its size threshold, so a list with more than 0 entries counts as
     * having events.
     */
    public static final int DEFAULT_INDEX = 0;

    public PortalInfo portalInfo;
    public TextView eventTitle;
    public TextView emptyText;
    public TextView eventDescription;
    public TextView timeRangeText;
    public ProgressBar programProgress;
    public TextView nextTitle;
    public TextView nextTimeText;
    public TextView thirdTitle;
    public TextView thirdTimeText;
    public FrameLayout overlayLayout;
    public LinearLayout channelPanel;
    public LinearLayout eventsPanel;
    public LinearLayout channelButton;
    public LinearLayout eventsButton;
    public LinearLayout backButton;
    public RelativeLayout infoLayout;
    public PlayerActivity hostActivity;
    public LiveTVModel channel;
    public ProgressBar loadingBar;
    /**
     * EpgLoadTask started by loadChannel while ChannelCache holds no groups; a running one is
     * cancelled before a new one replaces it.
     */
    public AsyncTask<Void, Void, Void> loadTask;
    /**
     * Short EPG request started by loadChannelEvents, cancelled when still RUNNING before a new
     * request starts and in onDestroy.
     */
    public AsyncTask currentTask;
    public ChannelAdapter channelAdapter;
    public LiveVerticalGridView eventGrid;
    public LiveVerticalGridView channelGrid;
    /**
     * Group last laid out in eventGrid, which lets loadChannel skip a rebuild for the same name.
     * It is set only on the cached path, so a call that starts EpgLoadTask leaves it unchanged and
     * a repeat call is not skipped.
     */
    public String lastChannelName;
    public SimpleDateFormat timeFormat = null;
    public TextView channelTitle;
    public TextView dateText;
    public ImageView logoView;
    public TextView titleText;
    public TextView channelName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host that is not a PlayerActivity makes this cast throw ClassCastException.
        hostActivity = (PlayerActivity) getActivity();
        timeFormat = CommonMethods.getTimeFormat(hostActivity);
        // Without arguments portalInfo stays null, and it is later passed to
        // EpgModel.buildShortEpgUrl.
        if (arguments != null) {
            portalInfo = arguments.getParcelable("portalInfoModel");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout0094, container, false);
        LinearLayout topPanel = inflate.findViewById(R.id.id02b3);
        channelPanel = inflate.findViewById(R.id.id02c0);
        overlayLayout = inflate.findViewById(R.id.id01af);
        channelButton = inflate.findViewById(R.id.id02b5);
        eventsButton = inflate.findViewById(R.id.id02b6);
        backButton = inflate.findViewById(R.id.id02c1);
        infoLayout = inflate.findViewById(R.id.id03b3);
        channelTitle = inflate.findViewById(R.id.id0453);
        dateText = inflate.findViewById(R.id.id0497);
        logoView = inflate.findViewById(R.id.id022c);
        channelGrid = inflate.findViewById(R.id.id039c);
        eventGrid = inflate.findViewById(R.id.id0394);
        ProgressBar topBar = inflate.findViewById(R.id.id00bb);
        titleText = inflate.findViewById(R.id.id0285);
        WDate dateView = inflate.findViewById(R.id.id0291);
        WDigitalClock clockView = inflate.findViewById(R.id.id028f);
        channelName = inflate.findViewById(R.id.id0284);
        eventsPanel = inflate.findViewById(R.id.id02ba);
        timeRangeText = inflate.findViewById(R.id.id0288);
        eventTitle = inflate.findViewById(R.id.id0287);
        eventDescription = inflate.findViewById(R.id.id0286);
        programProgress = inflate.findViewById(R.id.id0289);
        nextTimeText = inflate.findViewById(R.id.id028b);
        nextTitle = inflate.findViewById(R.id.id028a);
        thirdTimeText = inflate.findViewById(R.id.id028e);
        thirdTitle = inflate.findViewById(R.id.id028d);
        emptyText = inflate.findViewById(R.id.id028c);
        loadingBar = inflate.findViewById(R.id.id0145);
        channelButton.setOnClickListener(this);
        eventsButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Order matters here. loadChannel may select and play the group's first entry when the
        // host has none, and loadChannelEvents then reads entry.liveTVModel, so
        // hostActivity.selectedItem must be non-null by that call.
        loadChannel(hostActivity.selectedId);
        eventGrid.requestFocus();
        loadChannelEvents(hostActivity.selectedItem);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read into a local before the status check; a running request is cancelled with
        // interruption allowed.
        AsyncTask asyncTask = currentTask;
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            currentTask.cancel(true);
        }
    }

    /**
     * Returns true when the key is consumed. While an EpgFragment2 or NumpadFragment is current,
     * only the host's hide timer is cancelled. A hidden channel panel is opened and filled. When
     * the panel is already open and eventGrid holds focus, focus moves to channelGrid but false is
     * returned, leaving the key to default handling.
     */
    public final boolean showChannelList() {
        BaseFragment baseFragment = hostActivity.currentFragment;
        if (baseFragment != null && (baseFragment instanceof EpgFragment2 || baseFragment instanceof NumpadFragment)) {
            hostActivity.cancelHideTimer();
            return true;
        }
        if (channelPanel.getVisibility() == View.GONE) {
            overlayLayout.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            channelPanel.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            channelGrid.requestFocus();
            if (hostActivity.channels != null) {
                List<LiveTVModel> channels = hostActivity.channels;
                dateText.setText(String.format(hostActivity.getResources().getString(R.string.str00ec), hostActivity.selectedId));
                CategoryAdapter2 categoryAdapter = new CategoryAdapter2(hostActivity, channels, hostActivity.selectedId, new CategorySelectListener(this, channels));
                // On a television the grid gets one column; on other devices a LinearLayoutManager
                // gives a plain vertical list.
                if (CommonMethods.isTelevision(hostActivity)) {
                    channelGrid.setNumColumns(1);
                } else {
                    channelGrid.setLayoutManager(new LinearLayoutManager(hostActivity));
                }
                channelGrid.setLoop(true);
                channelGrid.setAdapter(categoryAdapter);
                int index = hostActivity.indexOfSelectedChannel();
                // -1 means the selected channel was not found, so the grid keeps its default
                // position.
                if (index != -1) {
                    channelGrid.setSelectedPosition(index);
                }
                channelGrid.setOnChildViewHolderSelectedListener(new CategoryFocusListener(this, channels));
            }
            return true;
        } else if (channelPanel.getVisibility() == View.VISIBLE && hostActivity.getCurrentFocus() != null && eventGrid.getFocusedChild() != null) {
            channelGrid.requestFocus();
            return false;
        } else {
            return false;
        }
    }

    /**
     * A null name does nothing. The title is refreshed on every call, but the grid is rebuilt only
     * when the name differs from lastChannelName. While ChannelCache is empty, EpgLoadTask is
     * started instead and the method returns early.
     */
    public final void loadChannel(String channelName) {
        if (channelName != null) {
            channelTitle.setText(String.format(hostActivity.getString(R.string.str00ec), channelName));
            String str = lastChannelName;
            if (str == null || !str.equals(channelName)) {
                HashMap<String, List<LiveChannelWithEpg>> map = ChannelCache.groupsByKey;
                if (map == null || map.size() <= 0) {
                    AsyncTask<Void, Void, Void> asyncTask = loadTask;
                    if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                        loadTask.cancel(true);
                    }
                    EpgLoadTask loadTask2 = new EpgLoadTask(this, channelName);
                    loadTask = loadTask2;
                    loadTask2.execute(new Void[0]);
                    return;
                }
                List<LiveChannelWithEpg> recordsByFilter = CommonMethods.getRecordsByFilter(channelName);
                lastChannelName = channelName;
                // Example: for a group of three records with selectedItem null, record 0 becomes
                // the selection and starts playing. An existing selection is kept as it is.
                if (recordsByFilter != null && recordsByFilter.size() > 0 && hostActivity.selectedItem == null) {
                    hostActivity.selectedItem = recordsByFilter.get(0);
                    hostActivity.playChannel(hostActivity.selectedItem.liveTVModel);
                }
                setupEventGrid(recordsByFilter, channelName);
            }
        }
    }

    /**
     * epgList must be non-null. Entries are read in list order, and those whose stop time is not
     * after server time are skipped. The first remaining entry fills the main rows, the next two
     * fill the following rows, and the method returns after the third.
     */
    public void showEvents(List<EpgModel> epgList) {
        if (epgList.size() > DEFAULT_INDEX) {
            emptyText.setVisibility(View.GONE);
            eventsPanel.setVisibility(View.VISIBLE);
            // Fills the running programme and the next two that have not ended yet.
            int present = 0;
            for (int index = 0; index < epgList.size(); index++) {
                EpgModel event = epgList.get(index);
                if (event.stopTimestamp > CommonMethods.getServerTimeMillis()) {
                    if (present == 0) {
                        present++;
                        eventTitle.setText(event.title);
                        eventDescription.setText(event.description);
                        timeRangeText.setText(String.format("%s - %s", timeFormat.format(event.startTimestamp), timeFormat.format(event.stopTimestamp)));
                        long startTime = event.startTimestamp;
                        // Example: a 10:00-11:00 event viewed at 10:15 gives max 3,600,000 ms and
                        // progress 900,000 ms. The int casts hold for spans up to
                        // Integer.MAX_VALUE ms, about 24.8 days.
                        long duration = event.stopTimestamp - startTime;
                        long elapsed = CommonMethods.getServerTimeMillis() - startTime;
                        programProgress.setMax((int) duration);
                        programProgress.setProgress((int) elapsed);
                    } else if (present == 1) {
                        present++;
                        nextTitle.setText(event.title);
                        nextTimeText.setText(String.format("%s - %s", timeFormat.format(event.startTimestamp), timeFormat.format(event.stopTimestamp)));
                    } else if (present == 2) {
                        thirdTitle.setText(event.title);
                        thirdTimeText.setText(String.format("%s - %s", timeFormat.format(event.startTimestamp), timeFormat.format(event.stopTimestamp)));
                        return;
                    }
                }
            }
        } else if (!FeatureFlags.autoCheck) {
            emptyText.setText(getString(R.string.str006f));
            emptyText.setVisibility(View.VISIBLE);
            eventsPanel.setVisibility(View.GONE);
        } else {
            emptyText.setText(getString(R.string.str0204));
            emptyText.setVisibility(View.VISIBLE);
            eventsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * entry must be non-null. The channel field is written first because loadCallback parses
     * responses under channel.streamId. The running request is cancelled before the cache lookup,
     * so a cache hit also stops a request for the previous channel.
     */
    public final void loadChannelEvents(LiveChannelWithEpg entry) {
        channel = entry.liveTVModel;
        channelName.setText(channel.name);
        String url = EpgModel.buildShortEpgUrl(portalInfo, channel);
        Log.d("shortEPGURL", url);
        AsyncTask task = currentTask;
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            currentTask.cancel(true);
        }
        List<EpgModel> cachedEpg = ChannelProvider.getCachedEpg(entry.liveTVModel.streamId);
        if (cachedEpg != null) {
            showEvents(cachedEpg);
        } else {
            // Running on THREAD_POOL_EXECUTOR lets the request proceed in parallel instead of
            // queueing behind other AsyncTasks on the default serial executor.
            currentTask = new ApiRequestTask(hostActivity, 11011, url, null, null, loadCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * The field is created with the fragment, so it is non-null before onCreateView runs, and this
     * one listener serves every request from loadChannelEvents. onSuccess and onError both show
     * whatever was collected; after a failure that can be an empty list, which brings up the empty
     * message.
     */
    public final ApiRequestTask.ConnectionListener loadCallback = new ApiRequestTask.ConnectionListener() {
        final List<EpgModel> shortEpgModels = new ArrayList<>();

        @Override
        public void onSuccess() {
            loadingBar.setVisibility(View.GONE);
            showEvents(shortEpgModels);
        }

        @Override
        public void onResponse(String result) {
            // Events are parsed under the key of the channel field set in loadChannelEvents.
            shortEpgModels.addAll(EpgModel.parseShortEpgList(channel.streamId, result));
        }

        @Override
        public void onError(String error) {
            loadingBar.setVisibility(View.GONE);
            showEvents(shortEpgModels);
        }

        @Override
        public void onProgress(int percent) {
            loadingBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            eventsPanel.setVisibility(View.GONE);
            // Drops events gathered by an earlier request, since this same listener instance is
            // reused.
            shortEpgModels.clear();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody buildRequestBody() {
            return null;
        }
    };

    @Override
    public void onClick(View view) {
        // Only the channel and back buttons have a branch here; other ids do nothing, and the
        // boolean results are ignored.
        int viewId = view.getId();
        if (viewId == R.id.id02b5) {
            showChannelList();
        } else if (viewId == R.id.id02c1) {
            handleBack();
        }
    }

    public final void showInfoPanel() {
        overlayLayout.setVisibility(View.VISIBLE);
        channelPanel.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        eventGrid.requestFocus();
    }

    /**
     * Returns true when handled. An open channel panel is closed first. Otherwise the key counts
     * as handled only while the host's current fragment is a ControlsFragment, and showFragment(7)
     * is called only when FeatureFlags.notesVisible is set.
     */
    public final boolean handleBack() {
        if (channelPanel.getVisibility() == View.VISIBLE) {
            showInfoPanel();
            return true;
        }
        BaseFragment baseFragment = hostActivity.currentFragment;
        if (baseFragment == null || !(baseFragment instanceof ControlsFragment)) {
            return false;
        }
        if (FeatureFlags.notesVisible) {
            hostActivity.showFragment(7);
        }
        return true;
    }

    /**
     * D-pad left goes to showChannelList, right goes to handleBack, and any other code returns
     * false as unhandled.
     */
    public boolean handleKeyCode(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                return false;
            }
            return handleBack();
        }
        return showChannelList();
    }

    public final void setupEventGrid(List<LiveChannelWithEpg> entries, final String groupName) {
        // A one-element array lets the anonymous listener swap the highlighted title view, because
        // captured locals must be effectively final.
        final View[] currentView = {null};
        if (entries != null) {
            channelAdapter = new ChannelAdapter(hostActivity, entries, hostActivity.selectedItem, true, new ChannelAdapter.ChannelClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, LiveTVModel channelModel, int position) {
                    loadChannelEvents(entries.get(position));
                    if (hostActivity.selectedItem == null || !hostActivity.selectedItem.liveTVModel.streamId.equals(channelModel.streamId)) {
                        String group = channelModel.categoryName;
                        // A group named Favourites, in any letter case, is stored as such in
                        // preferences and passed as the group. Other groups pass the channel's own
                        // categoryName.
                        if (groupName.equalsIgnoreCase("Favourites")) {
                            AppSettings.getInstance().getPreferences().setSelectedFromFavorites(true);
                            group = "Favourites";
                        } else {
                            AppSettings.getInstance().getPreferences().setSelectedFromFavorites(false);
                        }
                        hostActivity.selectItem(entries.get(position), group);
                    } else {
                        hostActivity.showFragment(1);
                    }
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder holder, LiveTVModel channelModel, int position) {
                    hostActivity.showChannelPopup(holder.itemView, channelModel, position, channelAdapter);
                }
            });
            if (CommonMethods.isTelevision(hostActivity)) {
                eventGrid.setNumColumns(1);
            } else {
                eventGrid.setLayoutManager(new LinearLayoutManager(hostActivity));
            }
            eventGrid.setLoop(true);
            eventGrid.setAdapter(channelAdapter);
            int index = hostActivity.indexOfSelectedItem(entries);
            if (index != -1) {
                eventGrid.setSelectedPosition(index);
            }
            eventGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder childHolder, int position, int subPosition) {
                    if (currentView[0] != null) {
                        currentView[0].setSelected(false);
                    }
                    if (childHolder != null) {
                        currentView[0] = ((ChannelAdapter.ChannelViewHolder) childHolder).title;
                        currentView[0].setSelected(true);
                        loadChannelEvents(entries.get(position));
                    }
                }
            });
        }
    }
}
