/*
 * Runs a TV-guide screen with a grid of video cells, each hosting a VideoPlayerFragment, plus a
 * side panel that lists the channels of a group and a list of groups. onCreate binds the views,
 * reads a PortalInfo from the launching intent, may start a portal check or show a confirm dialog,
 * then adds four empty cells and starts LoadChannelsTask to pick the initial group and channel.
 * Clicking a cell or calling selectChannel sets the static selectedId, which every later step uses
 * as the target cell. Choosing a row in the side panel plays that channel in the target cell and
 * saves it as the portal's last channel. expandCell moves a cell's content into a large container
 * and fills an info overlay with the current and next programme. Back and the left and right keys
 * close these layers again one at a time.
 */
package com.evrevan.player.rebrands.connection;

import app.player.AppState;
import app.player.BaseActivity;
import app.player.CellClickListener;
import app.player.CellLongClickListener;
import app.player.ChannelAdapter;
import app.player.ChannelCache;
import app.player.Constants;
import app.player.ContentRepository;
import app.player.DialogHelper;
import app.player.EpgEntry;
import app.player.LiveTVModel;
import app.player.CategoryAdapter2;
import app.player.TitleListAdapter;
import app.player.VideoPlayerFragment;
import app.player.ErrorDialogListener;
import app.player.FocusChangeListener;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.player.GroupClickListener;
import app.player.LiveChannelWithEpg;
import app.player.LoadGroupChannelsTask;
import app.player.LockedChannelCallback;
import app.player.PortalCheckTask;
import app.player.PortalInfo;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.special_views.FlowLayout;
import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;
import com.evrevan.player.rebrands.special_views.WDate;
import com.evrevan.player.rebrands.special_views.WDigitalClock;
import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import security.strings.kit.runtime.util.decoder.StringDecoder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Acts as the click listener for the large container and the info overlay, both registered in
 * onCreate.
 */
public class ProgramGuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Lookup strings read by index: 0 is the format pattern for an event's time range, 1 and 2 are
     * the player fragment's argument keys, 3 is the default group key, 4 is the intent extra key
     * for the PortalInfo, and 5 is a portal type compared in onCreate.
     */
    private static String[] keys = new String[]{StringDecoder.decode("ScKit-fa113172e52b224b970555ebf20a6d22"), StringDecoder.decode("ScKit-7d5be6e06e974d68c4887375153e2330"), StringDecoder.decode("ScKit-ae9b91b8002c12a94555b3053f2ace00c5564c696b577f2a4e115b594f5f7e01"), StringDecoder.decode("ScKit-d731d1fadfc5a2a7f058849ec6646bfe"), StringDecoder.decode("ScKit-1b01849808a55f4ea366d92f0f8f66f7"), StringDecoder.decode("ScKit-23f2098cfd8e233865685bf3bab139b4")};
    /**
     * Id of the cell that plays and expands next, and -1 while none is chosen. It is static, so it
     * outlives a single instance of the activity.
     */
    public static int selectedId = -1;
    /** The first cell: the one whose player keeps its sound. */
    public static final int PRIMARY_CONTAINER_ID = 1;
    /**
     * Set together with selectedId whenever a cell is expanded or chosen.
     */
    public static int lastSelectedId = -1;
    /**
     * Time format from CommonMethods, used to render EPG start and end times in the info overlay.
     */
    public SimpleDateFormat df;
    public ProgramGuideActivity activity;
    /**
     * Kept so that getGridListing can cancel a load that is still running before it starts the
     * next one.
     */
    public AsyncTask<Void, Void, Void> loadChannels;
    /**
     * Categories filled by LoadChannelsTask on a background thread. The categoryName of each entry
     * serves as a group key.
     */
    public List<LiveTVModel> channelList;
    /**
     * Key of the group shown in the side panel. It stays null until LoadChannelsTask or
     * controlOverlay fills it.
     */
    public String selectedKey = null;
    /**
     * getGridListing reloads the grid only when the requested group differs from this value.
     */
    public String loadedGroup;
    /**
     * Last-saved channel, looked up in the background from the key stored by playInSelectedCell.
     */
    public LiveChannelWithEpg loadedEntry = null;
    /**
     * Channel last chosen. setupChannelGrid preselects the row whose channel number matches it.
     */
    public LiveChannelWithEpg selectedEntry = null;
    public PortalInfo initInfo;
    /**
     * Gets selectedId appended on every playInSelectedCell call, so the same id can appear more
     * than once.
     */
    public final ArrayList<Integer> ids = new ArrayList<>();
    public FlowLayout flow;
    public View selectedView;
    public FrameLayout fra_com_view;
    public FrameLayout fra_com_parent;
    public RelativeLayout lic_overlay_big;
    public PopupWindow popupWindow;
    public TextView tv_epgCatchup;
    public TextView tv_epg_lastEvent;
    public TextView tv_epg_nextEvent;
    public TextView tv_epg_last_date;
    public TextView tv_epg_next_date;
    public ImageView epgDisplayPacket;
    public LiveVerticalGridView channelGrid;
    public LiveVerticalGridView subGrid;
    public ProgressBar epg_lastEventProgress;
    public TextView lastEventGroup;
    public FrameLayout lic_main_overlay;
    public FrameLayout side_small_grp;
    public ProgressBar gridLoader;
    public LinearLayout main_side_grid;
    public ImageView img_group_indicator;
    public TextView tv_prevChannel;
    public TextView noChannelsView;
    public TextView epg_last_or_empty;
    public TextView mPlayingControl;
    /**
     * True while a cell's content sits in fra_com_parent. onBackPressed uses it to move the
     * content back.
     */
    public boolean isTwoColumns;
    public FragmentManager fragmentHolder;
    /**
     * Source of cell view ids. It starts at 0, so the first cell created gets id 1, the value of
     * PRIMARY_CONTAINER_ID.
     */
    public int idCounter = 0;

    /**
     * Implemented outside Java. onCreate applies it to Constants.portalTypeKey before comparing
     * the result with the portal type.
     */
    public native String P(String str);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id01ce) {
            lic_overlay_big.setVisibility(View.VISIBLE);
            lic_overlay_big.requestFocus();
        } else if (id == R.id.id03b8) {
            lic_overlay_big.setVisibility(View.GONE);
            fra_com_parent.requestFocus();
        }
    }

    /**
     * Each of the four passes takes the next idCounter value (1 to 4 on the first call) as the
     * cell's view id. The click, long-click and focus listeners are bound to that id, and an empty
     * player fragment is requested for it. The fragment commit runs later on the main thread, so
     * the cell is already in the flow when the replace executes.
     */
    public static void addPlaceholderCells(ProgramGuideActivity activity) {
        for (int i = 0; i < 4; i++) {
            activity.idCounter++;
            int cellId = activity.idCounter;
            final ViewGroup viewGroup = activity.flow;
            final FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setBackgroundResource(R.drawable.draw007e);
            frameLayout.setFocusable(true);
            frameLayout.setFocusableInTouchMode(true);
            frameLayout.setId(cellId);
            frameLayout.setOnClickListener(new CellClickListener(activity, cellId));
            frameLayout.setOnLongClickListener(new CellLongClickListener(activity, cellId));
            frameLayout.setOnFocusChangeListener(new FocusChangeListener(activity, cellId));
            activity.showPlayerFragment(cellId, null);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            viewGroup.addView(frameLayout, new ViewGroup.LayoutParams(-2, -2));
        }
        activity.flow.setCurrentLayoutType(2);
    }

    /**
     * Works in two parts. If the cell exists, its first child moves into the large container and
     * the player is turned up if it is already playing. Then, whether or not the cell was found,
     * the info overlay is filled from the fragment registered for selectedId and shown.
     */
    public final void expandCell(int cellId) {
        selectedId = cellId;
        lastSelectedId = cellId;
        View cell = findViewById(cellId);
        selectedView = cell;
        if (cell != null) {
            // The child is read before removeAllViews and added only after it. A view can have
            // just one parent, and addView throws IllegalStateException while the child still
            // belongs to the cell.
            View selectedView2 = ((ViewGroup) selectedView).getChildAt(0);
            ((ViewGroup) selectedView).removeAllViews();
            lic_main_overlay.setVisibility(View.VISIBLE);
            fra_com_parent.addView(selectedView2);
            isTwoColumns = true;
            Fragment fragment = fragmentHolder.findFragmentById(selectedId);
            if (fragment instanceof VideoPlayerFragment) {
                VideoPlayerFragment playerFrag = (VideoPlayerFragment) fragment;
                // Only a player that is already playing is set to full volume on both channels.
                if (playerFrag.mediaPlayer.isPlaying()) {
                    playerFrag.mediaPlayer.setVolume(1.0f, 1.0f);
                }
            }
        }
        // Looked up again outside the null check, so the overlay still updates when no cell with
        // this id is in the layout.
        Fragment fragment = fragmentHolder.findFragmentById(selectedId);
        if (fragment instanceof VideoPlayerFragment) {
            VideoPlayerFragment playerFrag = (VideoPlayerFragment) fragment;
            if (playerFrag.channel != null) {
                LiveTVModel model = playerFrag.channel.liveTVModel;
                tv_epgCatchup.setText(model.name);
                tv_prevChannel.setText(String.valueOf((int) model.num));
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.drawable.draw01ad);
                options.error(R.drawable.draw01ad);
                // The same drawable serves as placeholder and error image, so a missing or failed
                // icon looks the same as one still loading.
                Glide.with(activity).load(model.streamIcon).apply(options).into(epgDisplayPacket);
                List<EpgEntry> list = playerFrag.channel.epgList;
                // With programme data, both event rows are shown. Without it, they are hidden and
                // a single message line replaces them.
                if (list != null && list.size() > 0) {
                    epg_last_or_empty.setVisibility(View.GONE);
                    tv_epg_nextEvent.setVisibility(View.VISIBLE);
                    tv_epg_next_date.setVisibility(View.VISIBLE);
                    tv_epg_last_date.setVisibility(View.VISIBLE);
                    tv_epg_lastEvent.setVisibility(View.VISIBLE);
                    // The progress bar stays hidden unless an event that has not ended is found
                    // below.
                    epg_lastEventProgress.setVisibility(View.INVISIBLE);
                    // Clearing the texts first keeps the previous channel's titles from staying on
                    // screen when fewer than two future events exist.
                    tv_epg_lastEvent.setText("");
                    tv_epg_last_date.setText("");
                    tv_epg_nextEvent.setText("");
                    tv_epg_next_date.setText("");
                    // Counts the events shown so far: at 0 the next unfinished entry fills the
                    // current row, at 1 it fills the next row, and entries after that are ignored.
                    int counter = 0;
                    for (int i = 0; i < playerFrag.channel.epgList.size(); i++) {
                        EpgEntry epg = playerFrag.channel.epgList.get(i);
                        // Ended events are skipped. The first entry whose end lies in the future
                        // is treated as current, so the outcome follows the list's order.
                        if (epg.endTime > System.currentTimeMillis()) {
                            final String timeFormat = java.lang.reflect.Array.get(keys, 0).toString();
                            // Only the current and the next upcoming event are shown
                            if (counter == 0) {
                                counter = counter + 1;
                                tv_epg_lastEvent.setText(epg.programmeTitle);
                                tv_epg_last_date.setText(String.format(timeFormat, df.format(epg.startTime), df.format(epg.endTime)));
                                // Example: an event from 20:00 to 21:00 viewed at 20:15 gives a
                                // duration of 3,600,000 ms and a position of 900,000 ms, so the
                                // bar is a quarter full. The int casts hold for spans under about
                                // 24.8 days.
                                long duration = (epg.endTime - epg.startTime);
                                long position = System.currentTimeMillis() - epg.startTime;
                                epg_lastEventProgress.setVisibility(View.VISIBLE);
                                epg_lastEventProgress.setMax((int) duration);
                                epg_lastEventProgress.setProgress((int) position);
                            } else if (counter == 1) {
                                counter = counter + 1;
                                tv_epg_nextEvent.setText(epg.programmeTitle);
                                tv_epg_next_date.setText(String.format(timeFormat, df.format(epg.startTime), df.format(epg.endTime)));
                            }
                        }
                    }
                } else {
                    epg_lastEventProgress.setVisibility(View.INVISIBLE);
                    tv_epg_nextEvent.setVisibility(View.GONE);
                    tv_epg_next_date.setVisibility(View.GONE);
                    tv_epg_last_date.setVisibility(View.GONE);
                    tv_epg_lastEvent.setVisibility(View.GONE);
                    // The empty message tells apart EPG data that is still loading from data that
                    // has finished loading with nothing for this channel.
                    if (!AppState.epgLoading) {
                        epg_last_or_empty.setText(getString(R.string.str006f));
                    } else {
                        epg_last_or_empty.setText(getString(R.string.str01d5));
                    }

                    epg_last_or_empty.setVisibility(View.VISIBLE);
                }
            }
            lic_overlay_big.setVisibility(View.VISIBLE);
            lic_overlay_big.requestFocus();
        }
    }

    /**
     * A null group does nothing. Otherwise the group label is updated every time, but the grid is
     * rebuilt only for a group other than loadedGroup. It is built from ChannelCache when the
     * cache holds any groups, and from a background LoadGroupChannelsTask otherwise.
     */
    public final void getGridListing(String group) {
        if (group != null) {
            this.lastEventGroup.setText(String.format(this.activity.getString(R.string.str00ec), group));
            String str = this.loadedGroup;
            if (str == null || !str.equals(group)) {
                HashMap<String, List<LiveChannelWithEpg>> hashMap = ChannelCache.groupsByKey;
                if (hashMap == null || hashMap.size() <= 0) {
                    AsyncTask<Void, Void, Void> asyncTask = this.loadChannels;
                    // Only a task in the RUNNING state is cancelled before the new one replaces it
                    // in loadChannels.
                    if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                        this.loadChannels.cancel(true);
                    }
                    LoadGroupChannelsTask pollGroupsTask = new LoadGroupChannelsTask(this, group);
                    this.loadChannels = pollGroupsTask;
                    pollGroupsTask.execute(new Void[0]);
                    return;
                }
                // When the cache has groups but not this key, get returns null and
                // setupChannelGrid shows the no-channels view.
                setupChannelGrid(ChannelCache.groupsByKey.get(group));
            }
        }
    }

    /**
     * A one-element array holds the highlighted row, because the anonymous listener below must
     * reassign it and captured locals have to be effectively final.
     */
    public final void setupChannelGrid(List<LiveChannelWithEpg> channelList1) {
        View[] view = new View[1];
        view[0] = null;
        // A null or empty list hides the grid and shows the no-channels text, with no adapter
        // attached.
        if (channelList1 == null || channelList1.size() <= 0) {
            this.channelGrid.setVisibility(View.GONE);
            this.noChannelsView.setVisibility(View.VISIBLE);
            return;
        }
        this.channelGrid.setVisibility(View.VISIBLE);
        this.noChannelsView.setVisibility(View.GONE);
        ChannelAdapter gridAdapter = new ChannelAdapter(this.activity, channelList1, this.activity.selectedEntry, false, new ChannelAdapter.ChannelClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, LiveTVModel channel, int position) {
                ProgramGuideActivity guide = ProgramGuideActivity.this;
                // The entry is read from channelList1 at the clicked position, while the group key
                // comes from the clicked channel's own model.
                LiveChannelWithEpg channelEntry = channelList1.get(position);
                String catId = channel.categoryName;
                if (channelEntry != null && catId != null) {
                    // Locked channels go through a PIN dialog whose callback receives the entry
                    // and group. Others play at once in the selected cell.
                    if (channelEntry.liveTVModel.parentalControl) {
                        DialogHelper.showPinDialog(guide.activity, new LockedChannelCallback(guide, channelEntry, catId));
                    } else {
                        guide.playInSelectedCell(channelEntry, catId);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, LiveTVModel channel, int position) {
            }
        });
        // TV devices get a single-column grid. Other devices get a plain vertical
        // LinearLayoutManager instead.
        if (CommonMethods.isTelevision(this.activity)) {
            this.channelGrid.setNumColumns(1);
        } else {
            this.channelGrid.setLayoutManager(new LinearLayoutManager(this.activity));
        }
        this.channelGrid.setLoop(false);
        this.channelGrid.setAdapter(gridAdapter);
        this.channelGrid.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(ViewGroup viewGroup, View view, int position, long id) {

            }
        });
        // Preselects the first row whose channel number equals selectedEntry's. Example: with rows
        // numbered 3, 5 and 7 and a selected number of 5, position 1 is selected.
        int selectedPosition = -1;
        if (this.activity.selectedEntry != null) {
            for (int i = 0; i < channelList1.size(); i++) {
                if (channelList1.get(i).liveTVModel.num == this.activity.selectedEntry.liveTVModel.num) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        if (selectedPosition != -1) {
            this.channelGrid.setSelectedPosition(selectedPosition);
        }
        // Moves the highlight: the previously selected row is unmarked before the new row's
        // itemView is marked and stored.
        this.channelGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
                if (view[0] != null) {
                    view[0].setSelected(false);
                }
                view[0] = ((ChannelAdapter.ChannelViewHolder) viewHolder).itemView;
                view[0].setSelected(true);
            }
        });
    }

    /**
     * Always creates a new fragment and replaces whatever occupies the container with this id. The
     * cell id and the channel go into its arguments, and the channel is null for an empty cell.
     * The fragment is returned right after commit, before the transaction has run, so it is not
     * yet attached.
     */
    public final Fragment showPlayerFragment(int id, LiveChannelWithEpg tVDetails) {
        FragmentManager fm = this.fragmentHolder;
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new VideoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(java.lang.reflect.Array.get(keys, 1).toString(), id);
        bundle.putParcelable(java.lang.reflect.Array.get(keys, 2).toString(), tVDetails);
        fragment.setArguments(bundle);
        transaction.replace(id, fragment, "");
        transaction.commit();
        return fragment;
    }

    /** Plays the entry in the selected cell and keeps its name as the portal's last channel. */
    public final void playInSelectedCell(LiveChannelWithEpg channelEntry, String catId) {
        ProgramGuideActivity guide = this;
        // Closes one open side-panel layer before the new channel starts.
        guide.removeOverlay();
        guide.selectedEntry = channelEntry;
        guide.selectedKey = catId;
        guide.fra_com_view.setVisibility(View.GONE);
        guide.fra_com_view.removeAllViews();
        guide.ids.add(Integer.valueOf(selectedId));
        int i = selectedId;
        // With no cell chosen, the channel is still recorded and saved, but no player starts.
        if (i != -1) {
            guide.showPlayerFragment(i, channelEntry);
        }
        if (guide.selectedEntry != null) {
            LiveTVModel model = guide.selectedEntry.liveTVModel;
            // Persists the name so a later launch can restore this channel through
            // getLastChannelKey.
            ContentRepository.getInstance(guide.activity).saveLastChannel(guide.initInfo.uid, model.name);
        }
    }

    /**
     * Closes one layer per call: the group list first, returning focus to the channel grid,
     * otherwise the whole side panel. It returns whether anything closed, and onKeyDown passes
     * that on as the consumed flag.
     */
    public final boolean removeOverlay() {
        if (this.subGrid.getVisibility() == View.VISIBLE) {
            this.subGrid.setVisibility(View.GONE);
            this.img_group_indicator.setVisibility(View.VISIBLE);
            this.channelGrid.requestFocus();
            return true;
        }
        if (this.side_small_grp.getVisibility() == View.VISIBLE) {
            this.side_small_grp.setVisibility(View.GONE);
            this.main_side_grid.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Makes the given cell the target for playback, then opens the side panel or moves it one step
     * deeper.
     */
    public void selectChannel(int position) {
        selectedId = position;
        lastSelectedId = position;
        controlOverlay();
    }

    /**
     * Steps the side panel forward. When hidden, it opens on the channel grid of selectedKey,
     * using keys entry 3 if no group is set. When open with some view focused and the group list
     * hidden, it builds and shows the group list. In any other state it returns false.
     */
    public final boolean controlOverlay() {
        if (this.side_small_grp.getVisibility() == View.GONE) {
            if (this.selectedKey == null) {
                this.selectedKey = java.lang.reflect.Array.get(keys, 3).toString();
            }
            getGridListing(this.selectedKey);
            this.img_group_indicator.setVisibility(View.VISIBLE);
            this.main_side_grid.setVisibility(View.VISIBLE);
            this.side_small_grp.setVisibility(View.VISIBLE);
            this.channelGrid.requestFocus();

            return true;
        } else if (this.side_small_grp.getVisibility() == View.VISIBLE && this.activity.getCurrentFocus() != null && this.subGrid.getVisibility() == View.GONE) {
            List<LiveTVModel> list = this.activity.channelList;
            if (list != null) {
                CategoryAdapter2 catchupEpgAdapter = new CategoryAdapter2(this.activity, list, this.activity.selectedKey, new GroupClickListener(this, list));
                this.subGrid.setLoop(false);
                this.subGrid.setAdapter(catchupEpgAdapter);
                ProgramGuideActivity guide = this.activity;
                int indexForGridScroll = -1;
                if (guide.channelList != null && guide.selectedKey != null) {
                    for (int i = 0; i < guide.channelList.size(); i++) {
                        // Preselects the current group in the list. Example: if the third category
                        // matches selectedKey, index 2 is selected.
                        if (guide.channelList.get(i).categoryName.equals(guide.selectedKey)) {
                            indexForGridScroll = i;
                            break;
                        }
                    }
                }
                if (indexForGridScroll != -1) {
                    this.subGrid.setSelectedPosition(indexForGridScroll);
                }
                // TitleListAdapter serves here as the selection listener for the group list.
                this.subGrid.setOnChildViewHolderSelectedListener(new TitleListAdapter(this, list));
            }
            this.img_group_indicator.setVisibility(View.GONE);
            this.subGrid.setVisibility(View.VISIBLE);
            this.subGrid.requestFocus();

            return true;
        }
        return false;
    }

    /**
     * With the side panel open, left runs controlOverlay to go one level deeper and right runs
     * removeOverlay to close one level. Their results are returned directly, so the key counts as
     * handled only when something changed. All other cases fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (this.side_small_grp.getVisibility() == View.VISIBLE) {
                    return controlOverlay();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (side_small_grp.getVisibility() == View.VISIBLE) {
                    return removeOverlay();
                }
                break;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onBackPressed() {
        if (this.side_small_grp.getVisibility() == View.VISIBLE) {
            this.side_small_grp.setVisibility(View.GONE);
            this.main_side_grid.setVisibility(View.GONE);
        } else if (lic_overlay_big.getVisibility() == View.VISIBLE) {
            lic_overlay_big.setVisibility(View.GONE);
            fra_com_parent.requestFocus();
        } else if (this.isTwoColumns) {
            if (selectedView != null) {
                // Reverses expandCell: the child taken from the large container goes back into the
                // cell it came from.
                View childView = fra_com_parent.getChildAt(0);
                fra_com_parent.removeAllViews();
                ((ViewGroup) selectedView).addView(childView);
                lic_main_overlay.setVisibility(View.GONE);
                isTwoColumns = false;
                Fragment fragment = fragmentHolder.findFragmentById(selectedId);
                lic_overlay_big.setVisibility(View.GONE);
                if (fragment instanceof VideoPlayerFragment) {
                    Objects.requireNonNull((VideoPlayerFragment) fragment);
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout0028);
        activity = this;
        flow = (FlowLayout) findViewById(R.id.id01b3);
        fra_com_view = (FrameLayout) findViewById(R.id.id019c);
        fra_com_parent = (FrameLayout) findViewById(R.id.id01ce);
        lic_main_overlay = (FrameLayout) findViewById(R.id.id035c);
        lic_overlay_big = (RelativeLayout) findViewById(R.id.id03b8);
        WDate date = (WDate) findViewById(R.id.id0291);
        WDigitalClock digitalClock = (WDigitalClock) findViewById(R.id.id028f);
        tv_epgCatchup = (TextView) findViewById(R.id.id02e9);
        tv_prevChannel = (TextView) findViewById(R.id.id02e0);
        epgDisplayPacket = (ImageView) findViewById(R.id.id02df);
        tv_epg_last_date = (TextView) findViewById(R.id.id029a);
        tv_epg_lastEvent = (TextView) findViewById(R.id.id0298);
        epg_lastEventProgress = (ProgressBar) findViewById(R.id.id029b);
        tv_epg_next_date = (TextView) findViewById(R.id.id02a0);
        tv_epg_nextEvent = (TextView) findViewById(R.id.id029f);
        epg_last_or_empty = (TextView) findViewById(R.id.id02a3);
        channelGrid = (LiveVerticalGridView) findViewById(R.id.id0394);
        subGrid = (LiveVerticalGridView) findViewById(R.id.id039c);
        ProgressBar loadingGrid = (ProgressBar) findViewById(R.id.id0376);
        fra_com_parent.setOnClickListener(this);
        lic_overlay_big.setOnClickListener(this);
        side_small_grp = (FrameLayout) findViewById(R.id.id01c8);
        gridLoader = (ProgressBar) findViewById(R.id.id037b);
        main_side_grid = (LinearLayout) findViewById(R.id.id0272);
        img_group_indicator = (ImageView) findViewById(R.id.id022d);
        noChannelsView = (TextView) findViewById(R.id.id0482);
        lastEventGroup = (TextView) findViewById(R.id.id0496);
        mPlayingControl = (TextView) findViewById(R.id.id0477);
        df = CommonMethods.getTimeFormat(activity);
        fragmentHolder = getSupportFragmentManager();
        // The portal comes from the intent extra named by keys entry 4. Without it, neither branch
        // below runs and LoadChannelsTask loads nothing.
        this.initInfo = (PortalInfo) getIntent().getParcelableExtra(java.lang.reflect.Array.get(keys, 4).toString());
        PortalInfo portal = this.initInfo;
        if (portal != null) {
            // The type is compared ignoring case. One value starts a PortalCheckTask, a second
            // value shows a confirm dialog with ErrorDialogListener, and any other type does
            // neither.
            if (portal.type.equalsIgnoreCase(P(Constants.portalTypeKey))) {
                new PortalCheckTask(this).execute(new Void[0]);
            } else if (initInfo.type.equalsIgnoreCase(java.lang.reflect.Array.get(keys, 5).toString())) {
                DialogHelper.showConfirmDialog(activity, getString(R.string.str020e), new ErrorDialogListener(this));
            }

        }
        addPlaceholderCells(this);
        new LoadChannelsTask().execute(new Void[0]);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadChannelsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Without PortalInfo nothing loads, so channelList stays null and onPostExecute shows
            // the no-channels view.
            if (initInfo == null) {
                return null;
            }
            channelList = ContentRepository.getInstance(activity).getLiveCategories(initInfo.uid, true, false);
            if (channelList != null) {
                // Reads the key that playInSelectedCell stored for this portal through
                // saveLastChannel.
                String cat = ContentRepository.getInstance(activity).getLastChannelKey(initInfo.uid);
                loadedEntry = ContentRepository.getInstance(activity).getChannelWithEpg(initInfo.uid, cat);
                // With a saved key, the group is taken from the looked-up entry and selectedEntry
                // is left unchanged.
                if (cat != null) {
                    selectedKey = loadedEntry.liveTVModel.categoryName;
                } else {
                    // With no saved key, the third category is used when there are more than two.
                    // Otherwise the first is used if the cache holds groups. Example: [A, B, C, D]
                    // picks C, and [A, B] picks A.
                    if (channelList.size() > 2) {
                        selectedKey = channelList.get(2).categoryName;
                    } else if (channelList.size() > 0 && ChannelCache.groupsByKey.size() > 0) {
                        selectedKey = channelList.get(0).categoryName;
                    }
                    if (selectedKey != null && ChannelCache.groupsByKey.get(selectedKey) != null) {

                        // Takes the third channel of the group when it has more than two,
                        // otherwise the first. Example: a group of five channels yields index 2.
                        selectedEntry = ChannelCache.groupsByKey.get(selectedKey).size() > 2 ? ChannelCache.groupsByKey.get(selectedKey).get(2) : ChannelCache.groupsByKey.get(selectedKey).get(0);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the loader, then shows the no-channels text only when no categories were
            // loaded.
            gridLoader.setVisibility(View.GONE);
            if (channelList != null && channelList.size() > 0) {
                noChannelsView.setVisibility(View.GONE);
            } else {
                noChannelsView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the loader is visible for the whole
            // load.
            gridLoader.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }
    }
}
