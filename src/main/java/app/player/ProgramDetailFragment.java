/*
 * Shows a channel's detail screen inside the player activity: a menu of action buttons, a list of
 * categories, a grid of the channels in one category, and the selected channel's name, logo and
 * now/next/later programme guide. State lives in the host PlayerActivity (selectedId,
 * selectedItem, channels), which this fragment reads and updates. onCreateView binds views and
 * calls loadSchedule, which fills the channel grid from ChannelCache or from a background
 * AsyncTask; clicks in that grid call bindProgramDetails. Remote-control keys come in through
 * handleKeyCode. The visibility of menuLayer, infoPanel and channelGrid serves as the screen's
 * state, and each show/hide method checks that state before changing it.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;
import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings("FieldCanBeLocal")
public class ProgramDetailFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    // Portal info
    public PortalInfo portalInfo;

    // ---------------- Views ----------------
    // Layouts
    public LinearLayout detailContainer, scheduleLayout;

    /**
     * menuLayer, infoPanel and channelGrid are checked together by showMenu, showChannelList and
     * hideChannelOrInfo. The menu opens only while infoPanel is gone, and the channel grid opens
     * only while infoPanel is visible.
     */
    public RelativeLayout menuLayer, currentLayout, hintLayout;
    public FrameLayout infoPanel;

    // ImageViews
    public ImageView posterImage;

    // TextViews
    public TextView noDataText, durationText, titleText, startTimeText, endTimeText,
            currentProgramTitle, nextTitleText, nextStartText, nextProgramTimeText,
            laterTitleText, channelNameText, pinDisplayText, errorText;

    // Buttons
    public TextView watchButton, subtitlesButton, playButton, recordButton,
            lockButton, favouriteButton, shareButton;

    // Progress bars
    public ProgressBar loadingProgress, programProgress;

    // RecyclerView - category & channel list
    public LiveVerticalGridView channelGrid, dayGrid;

    // ---------------- Data ----------------

    public AsyncTask<Void, Void, Void> loadTask;

    /**
     * Set in onCreate by casting getActivity(), so the host must be a PlayerActivity or the cast
     * throws ClassCastException.
     */
    public PlayerActivity activity;
    public View infoButton;

    public View playerHint, scheduleDivider;

    public final Handler handler = new Handler();

    /**
     * Holds the digits typed with the number keys in handleKeyCode and is echoed in
     * pinDisplayText. While it is empty, the next digit also brings up the hint overlay.
     */
    public String pinInput = "";

    public Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public ProgramDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so activity is already set when onCreateView reads
        // activity.selectedId.
        activity = (PlayerActivity) getActivity();
        if (getArguments() != null) {
            // The key must match the one the caller used when building the argument Bundle,
            // otherwise portalInfo stays null.
            portalInfo = getArguments().getParcelable("portalInfoModel");
            getArguments().getString("param2");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout0090, container, false);

        infoButton = (View) view.findViewById(R.id.id04ed);
        loadingProgress = (ProgressBar) view.findViewById(R.id.id037b);
        detailContainer = (LinearLayout) view.findViewById(R.id.id0272);
        channelNameText = (TextView) view.findViewById(R.id.id0496);
        ImageView menuButton = (ImageView) view.findViewById(R.id.id022d);

        channelGrid = view.findViewById(R.id.id039c);
        dayGrid = (LiveVerticalGridView) view.findViewById(R.id.id0394);
        infoPanel = (FrameLayout) view.findViewById(R.id.id01c8);
        noDataText = (TextView) view.findViewById(R.id.id0482);

        watchButton = (TextView) view.findViewById(R.id.id0279);
        subtitlesButton = (TextView) view.findViewById(R.id.id027a);
        playButton = (TextView) view.findViewById(R.id.id027c);
        recordButton = (TextView) view.findViewById(R.id.id0281);
        lockButton = (TextView) view.findViewById(R.id.id027e);
        favouriteButton = (TextView) view.findViewById(R.id.id027b);
        shareButton = (TextView) view.findViewById(R.id.id02a6);

        menuLayer = (RelativeLayout) view.findViewById(R.id.id03a7);
        LinearLayout menuLayout = (LinearLayout) view.findViewById(R.id.id0265);
        posterImage = (ImageView) view.findViewById(R.id.id02df);
        durationText = (TextView) view.findViewById(R.id.id02e0);
        titleText = (TextView) view.findViewById(R.id.id02e9);
        programProgress = (ProgressBar) view.findViewById(R.id.id029b);
        startTimeText = (TextView) view.findViewById(R.id.id0299);
        endTimeText = (TextView) view.findViewById(R.id.id0297);
        currentProgramTitle = (TextView) view.findViewById(R.id.id0298);
        nextStartText = (TextView) view.findViewById(R.id.id02a0);
        nextTitleText = (TextView) view.findViewById(R.id.id029f);
        nextProgramTimeText = (TextView) view.findViewById(R.id.id02a2);
        laterTitleText = (TextView) view.findViewById(R.id.id02a1);
        currentLayout = (RelativeLayout) view.findViewById(R.id.id03b9);

        scheduleLayout = (LinearLayout) view.findViewById(R.id.id02c6);
        scheduleDivider = view.findViewById(R.id.id02c7);
        hintLayout = (RelativeLayout) view.findViewById(R.id.id03b2);
        pinDisplayText = (TextView) view.findViewById(R.id.id04c5);
        playerHint = view.findViewById(R.id.id04e3);
        errorText = (TextView) view.findViewById(R.id.id0452);

        // All these views share onClick, which picks the action from the view id.
        watchButton.setOnClickListener(this);
        subtitlesButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        channelNameText.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        // Makes sure the menu layer starts hidden before the first schedule load.
        hideMenu();
        // Starts loading the channels of the category the activity currently has selected.
        loadSchedule(activity.selectedId);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling with interruption makes AsyncTask skip onPostExecute, so the task no longer
        // touches views that have just been destroyed.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroyView();
    }


    /**
     * Creates a fresh PermissionHelper, keeps it in the static instance and lets it judge the
     * grant results. On a grant, the download file name is the channel name plus ".mp4" (a channel
     * named "News" gives "News.mp4"). The URL is built from portalInfo, the "live" type, the
     * stream id and the stored stream format. activity.selectedItem must be non-null here.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        (PermissionHelper.instance = new PermissionHelper(activity)).handleResult(requestCode, grantResults,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        String fileName = activity.selectedItem.liveTVModel.name + ".mp4";
                        String url = CommonMethods.buildRequestUrl(portalInfo, "live",
                                activity.selectedItem.liveTVModel.streamId,
                                AppSettings.getInstance().getPreferences().getStreamFormat());
                        DialogHelper.showDownloadDialog(activity, fileName, url);

                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the panel: while infoPanel is visible, this closes the channel grid first
            // and the info panel on a later press. Otherwise it tries to open the menu.
            case R.id.id04ed: {
                if (infoPanel.getVisibility() == View.VISIBLE) {
                    hideChannelOrInfo();
                } else {
                    showMenu();
                }
                break;
            }
            // Toggles the channel grid. When the grid is hidden, showChannelList may open only the
            // info panel on this press and the grid on the next.
            case R.id.id0496: {
                if (channelGrid.getVisibility() == View.VISIBLE) {
                    hideChannelOrInfo();
                } else {
                    showChannelList();
                }
                break;
            }
            // Each of these actions closes the menu first, then asks the activity to show the
            // fragment with the given number.
            case R.id.id0279: {
                hideMenu();
                activity.showFragment(2);
                break;
            }
            case R.id.id027a: {
                hideMenu();
                activity.showFragment(3);
                break;
            }
            case R.id.id027c: {
                hideMenu();
                activity.showFragment(4);
                break;
            }
            case R.id.id0281: {
                hideMenu();
                activity.showFragment(5);
                break;
            }
            // The action string is chosen from the channel's current flag, so the request always
            // asks for the opposite state. The PIN check happens in toggleParentalControl.
            case R.id.id027e: {
                LiveTVModel liveTvModel = activity.selectedItem.liveTVModel;

                String action = liveTvModel.parentalControl ? "remove_parental_control" : "add_parental_control";
                toggleParentalControl(action, liveTvModel);
                break;
            }
            // Chooses "add" or "remove" from the current favourite flag and runs the toggle in
            // FavouriteToggleTask2.
            case R.id.id027b: {

                LiveTVModel liveTvModel = activity.selectedItem.liveTVModel;


                if (liveTvModel.favourite) {
                    new FavouriteToggleTask2(ProgramDetailFragment.this, "remove", liveTvModel)
                            .execute();
                } else {
                    new FavouriteToggleTask2(ProgramDetailFragment.this, "add", liveTvModel)
                            .execute();
                }

                break;
            }
            case R.id.id02a6: {
                hideMenu();
                activity.showFragment(6);
                break;
            }

        }
    }

    /**
     * Returns true when the key was consumed. Digit keys are always consumed, and the D-pad keys
     * return whatever the called show/hide method reports.
     */
    public boolean handleKeyCode(int code) {
        switch (code) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:

                // The overlay is set up only when typing starts, that is, when the hint is hidden
                // or no digit is stored yet. It hides the menu and info panel and posts
                // HideHintRunnable 3000 ms later. Later digits while the hint is up only append.
                if (hintLayout.getVisibility() == View.GONE ||
                        TextUtils.isEmpty(pinInput)) {
                    menuLayer.setVisibility(View.GONE);
                    infoPanel.setVisibility(View.GONE);
                    hintLayout.setVisibility(View.VISIBLE);
                    playerHint.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    new Handler().postDelayed(new HideHintRunnable(this), 3000);
                }

                // Maps each key code to its digit. -1 stays only when no case matches, which the
                // outer case labels already exclude.
                int digit = -1;
                switch (code) {
                    case KeyEvent.KEYCODE_0:
                        digit = 0;
                        break;
                    case KeyEvent.KEYCODE_1:
                        digit = 1;
                        break;
                    case KeyEvent.KEYCODE_2:
                        digit = 2;
                        break;
                    case KeyEvent.KEYCODE_3:
                        digit = 3;
                        break;
                    case KeyEvent.KEYCODE_4:
                        digit = 4;
                        break;
                    case KeyEvent.KEYCODE_5:
                        digit = 5;
                        break;
                    case KeyEvent.KEYCODE_6:
                        digit = 6;
                        break;
                    case KeyEvent.KEYCODE_7:
                        digit = 7;
                        break;
                    case KeyEvent.KEYCODE_8:
                        digit = 8;
                        break;
                    case KeyEvent.KEYCODE_9:
                        digit = 9;
                        break;
                }

                if (digit != -1) {
                    // Add the digit to the input string
                    pinInput += digit;
                    pinDisplayText.setText(pinInput);
                }


                return true;
            // D-pad right closes the grid or panel, center opens the menu and left opens the panel
            // or the channel grid, the same actions the click handlers use.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return hideChannelOrInfo();

            case KeyEvent.KEYCODE_DPAD_CENTER:
                return showMenu();

            case KeyEvent.KEYCODE_DPAD_LEFT:
                return showChannelList();

            default:
                return false;

        }
    }

    /**
     * Works in two steps. When the menu and panel are both gone, it reloads the schedule and opens
     * the info panel. When the panel is open and the grid is hidden, it fills the grid with the
     * activity's category list and shows it. In any other state it returns false.
     */
    public final boolean showChannelList() {
        if (infoPanel.getVisibility() == View.GONE &&
                menuLayer.getVisibility() == View.GONE
        ) {
            // Reloads for the activity's current selectedId so the panel matches the selection
            // before it becomes visible.
            loadSchedule(activity.selectedId);
            detailContainer.setVisibility(View.VISIBLE);
            infoPanel.setVisibility(View.VISIBLE);
            return true;
        } else if (infoPanel.getVisibility() == View.VISIBLE &&
                channelGrid.getVisibility() == View.GONE) {
            // When activity.channels is null, the grid is still made visible but keeps whatever
            // adapter it had before.
            if (activity.channels != null) {
                CategoryAdapter2 adapter = new CategoryAdapter2(activity,
                        activity.channels, activity.selectedId,
                        new TitleBinder(ProgramDetailFragment.this, activity.channels));
                channelGrid.setLoop(false);
                channelGrid.setAdapter(adapter);

                // -1 means the selected channel's category was not found, so the grid keeps its
                // default position.
                int index = activity.indexOfSelectedChannel();
                if (index != -1) {
                    channelGrid.setSelectedPosition(index);
                }

                channelGrid.setOnChildViewHolderSelectedListener(new CategorySelectedListener(ProgramDetailFragment.this, activity.channels)
                );
            }
            channelGrid.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Loads the channels of one category off the main thread, then binds the selected channel and
     * fills the channel grid. The task is stored in loadTask so that onDestroyView and the next
     * call can cancel it.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadProgramList(String catId) {
        // Only a task in the RUNNING state is cancelled. A cancelled task never reaches
        // onPostExecute, so it cannot overwrite the newer results.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        // Captured by the anonymous task, which runs after this method has returned.
        final String finalCatId = catId;
        loadTask = new AsyncTask<Void, Void, Void>() {

            // Written on the background thread in doInBackground and read on the main thread in
            // onPostExecute. AsyncTask orders these two calls.
            List<LiveChannelWithEpg> results;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // With no portalInfo, results stays null and onPostExecute shows the no-data
                // state.
                if (portalInfo != null) {

                    results = ContentRepository.getInstance(activity).getLiveStreamsByCategory(
                            portalInfo.uid, finalCatId
                    );
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                loadingProgress.setVisibility(View.GONE);
                // Only when the activity has no selected item yet is the first result chosen and
                // reported through selectItem. An existing selection is kept.
                if (results != null && results.size() > 0) {
                    if (activity.selectedItem == null) {
                        activity.selectedItem = results.get(0);
                        activity.selectItem(activity.selectedItem, activity.selectedId);
                    }
                }

                // bindProgramDetails does nothing for a null item, so an empty load leaves the
                // details unchanged.
                bindProgramDetails(ProgramDetailFragment.this, activity.selectedItem);
                showDayGrid(results);
            }
        }.execute();
    }

    /**
     * Returns true only if the menu was visible and is now hidden.
     */
    public final boolean hideMenu() {
        if (menuLayer.getVisibility() == View.VISIBLE) {
            menuLayer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }


    /**
     * The channel grid has priority: one call closes only the grid, and the info panel and detail
     * container close on the next call. Returns false when neither was visible.
     */
    public final boolean hideChannelOrInfo() {
        if (channelGrid.getVisibility() == View.VISIBLE) {

            channelGrid.setVisibility(View.GONE);

            return true;
        } else if (infoPanel.getVisibility() == View.VISIBLE) {
            infoPanel.setVisibility(View.GONE);
            detailContainer.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    /**
     * Asks for the PIN stored in the preferences before running ParentalControlTask with the given
     * action. If no PIN is stored, it shows the str021e message and changes nothing.
     */
    public final void toggleParentalControl(final String action, final LiveTVModel liveTvModel) {
        final String actualPin = AppSettings.getInstance().getPreferences().getParentalControlPassword();
        if (actualPin != null) {
            // The menu is hidden before the PIN dialog opens.
            hideMenu();
            DialogHelper.showPinDialog(activity, new DialogResultListener() {
                @Override
                public void onResult(Dialog dialog, String pin) {

                    // An exact string match is required. A wrong PIN shows a toast and the task
                    // does not run.
                    if (!actualPin.equals(pin)) {
                        Toast.makeText(activity, "Incorrect PIN",
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    new ParentalControlTask(ProgramDetailFragment.this,
                            action, liveTvModel).execute();
                }
            });
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.str021e),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Nothing happens for a null id, not even the channel name update. With a non-empty
     * ChannelCache.groupsByKey the lookup is used directly. Otherwise the category is loaded in
     * the background.
     */
    public final void loadSchedule(String id) {
        hideMenu();

        if (id != null) {
            // The str00ec format string gets the id as its argument.
            channelNameText.setText(String.format(activity.getString(R.string.str00ec), id));
            if (ChannelCache.groupsByKey != null && ChannelCache.groupsByKey.size() > 0) {
                List<LiveChannelWithEpg> channels = ChannelCache.groupsByKey.get(id);
                // A missing or empty entry reaches showDayGrid, which then shows noDataText.
                showDayGrid(channels);
            } else {
                loadProgramList(id);

            }


        }
    }

    /**
     * Fills dayGrid with one ChannelAdapter over the given channels, or shows noDataText when the
     * list is null or empty. The adapter gets the activity's current selectedItem.
     */
    public final void showDayGrid(final List<LiveChannelWithEpg> channels) {
        if (channels != null && channels.size() > 0) {
            dayGrid.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            ChannelAdapter adapter = new ChannelAdapter(activity, channels,
                    activity.selectedItem, false,
                    new ChannelAdapter.ChannelClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder,
                                                   LiveTVModel item, int index) {
                            // The clicked position indexes the same list the adapter was built
                            // from. The activity gets that channel with the clicked item's
                            // categoryId, and the details panel is rebound at once.
                            activity.selectItem(channels.get(index), item.categoryId);
                            bindProgramDetails(ProgramDetailFragment.this,
                                    channels.get(index));
                        }

                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder holder,
                                                       LiveTVModel item, int index) {

                        }
                    });
            dayGrid.setLoop(false);
            dayGrid.setAdapter(adapter);


            dayGrid.setOnChildSelectedListener(new OnChildSelectedListener() {
                @Override
                public void onChildSelected(ViewGroup parent, View view,
                                            int position, long id) {

                }
            });

            // Restores the grid position to the activity's selected item when that item is found
            // in this list.
            int index = activity.indexOfSelectedItem(channels);
            if (index != -1) {
                dayGrid.setSelectedPosition(index);

            }
            // A one-element array lets the anonymous listener replace the last highlighted row.
            // Each selection clears the old row's selected state and sets the new one, so only one
            // row looks selected.
            final View[] currentView = {null};
            dayGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    if (currentView[0] != null) {
                        currentView[0].setSelected(false);
                    }
                    // The cast holds because dayGrid's adapter is the ChannelAdapter set above.
                    currentView[0] = ((ChannelAdapter.ChannelViewHolder) child).itemView;
                    currentView[0].setSelected(true);
                }
            });
        } else {
            dayGrid.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Opens the menu only when both the info panel and the menu are hidden. Focus goes to
     * watchButton so D-pad navigation starts on the first action.
     */
    public final boolean showMenu() {
        if (infoPanel.getVisibility() == View.GONE &&
                menuLayer.getVisibility() == View.GONE
        ) {
            menuLayer.setVisibility(View.VISIBLE);
            watchButton.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * Static, so it takes the fragment explicitly. It is called from the load task and from grid
     * clicks. It fills the channel fields, button labels, logo and programme guide, and a null
     * channel is ignored.
     */
    public static void bindProgramDetails(ProgramDetailFragment fragment,
                                          LiveChannelWithEpg liveChannelWithEpgs) {
        if (liveChannelWithEpgs != null) {

            LiveTVModel model = liveChannelWithEpgs.liveTVModel;
            // The channel number goes into durationText.
            fragment.durationText.setText(String.valueOf(model.num));
            fragment.titleText.setText(model.name);


            // The labels follow the current flags, matching the add/remove choice onClick makes
            // for the same flags.
            if (liveChannelWithEpgs.liveTVModel.favourite) {
                fragment.favouriteButton.setText("Remove From Favourite");
            } else {
                fragment.favouriteButton.setText("Add to Favourite");
            }


            if (liveChannelWithEpgs.liveTVModel.parentalControl) {
                fragment.lockButton.setText("Unlock");
            } else {
                fragment.lockButton.setText("lock");
            }

            // The same drawable is used while the logo loads and when loading fails.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.drawable.draw01ad);
            options.error(R.drawable.draw01ad);

            Glide.with(fragment.activity)
                    .load(model.streamIcon)
                    .apply(options)
                    .into(fragment.posterImage);


            // Entries are read in list order. Those that ended at or before now are skipped, and
            // the next three fill the current, next and later slots.
            if (liveChannelWithEpgs.epgList != null &&
                    liveChannelWithEpgs.epgList.size() > 0) {
                fragment.scheduleLayout.setVisibility(View.VISIBLE);
                fragment.scheduleDivider.setVisibility(View.VISIBLE);
                fragment.currentLayout.setVisibility(View.VISIBLE);
                SimpleDateFormat timeFormat = CommonMethods.getTimeFormat(fragment.activity);
                // count tracks which slot the next live entry fills: 0 current, 1 next, 2 later,
                // after which the loop stops. Example at 10:30 with entries 9–10, 10–11, 11–12 and
                // 12–13: 9–10 is skipped, 10–11 is current with max 3,600,000 ms and progress
                // 1,800,000, 11–12 is next, and 12–13 is later.
                int count = 0;
                for (int i = 0; i < liveChannelWithEpgs.epgList.size(); i++) {
                    EpgEntry epg = liveChannelWithEpgs.epgList.get(i);
                    long endTime = epg.endTime;
                    long startTime = epg.startTime;

                    // The clock is read again for each entry inside the loop.
                    long currentTime = System.currentTimeMillis();

                    if (endTime > currentTime) {
                        long duration = endTime - startTime;
                        long timeDiff = currentTime - startTime;

                        if (count == 0) {
                            count++;
                            fragment.currentProgramTitle.setText(epg.programmeTitle);
                            fragment.startTimeText.setText(String.format("%s",
                                    timeFormat.format(startTime)));

                            fragment.endTimeText.setText(String.format("%s",
                                    timeFormat.format(endTime)));

                            // Times are in milliseconds, so the int casts hold for spans below
                            // about 24.8 days (2^31 ms).
                            fragment.programProgress.setMax((int) duration);
                            // If the entry has not started yet, timeDiff is negative and
                            // ProgressBar clamps the progress to 0.
                            fragment.programProgress.setProgress((int) timeDiff);
                        } else if (count == 1) {
                            count++;
                            fragment.nextTitleText.setText(epg.programmeTitle);
                            fragment.nextStartText.setText(String.format("%s - ",
                                    timeFormat.format(startTime)));
                        } else if (count == 2) {
                            fragment.laterTitleText.setText(epg.programmeTitle);
                            fragment.nextProgramTimeText.setText(String.format("%s - ",
                                    timeFormat.format(startTime)));
                            break;
                        }
                    }
                }

            } else {
                // Without guide data, the schedule sections are hidden and the current title shows
                // the str01d9 text.
                fragment.scheduleLayout.setVisibility(View.GONE);
                fragment.scheduleDivider.setVisibility(View.GONE);
                fragment.currentLayout.setVisibility(View.GONE);
                fragment.currentProgramTitle.setText(fragment.activity.getText(R.string.str01d9));
            }
        }
    }

}
