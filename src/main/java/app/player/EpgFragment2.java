/*
 * Runs the on-screen overlay of the live player, which is made up of a function-icon menu, a
 * channel list for the selected category, a category grid, a now/next programme panel and a digit
 * overlay for typed channel numbers. onCreateView binds the views and calls loadChannel.
 * loadChannel fills the channel list from the in-memory ChannelCache or from a background
 * ChannelLoadTask, then calls updateChannelInfo to show the selected channel and its guide. Key
 * presses from the host activity arrive in handleKeyDown and clicks arrive in onClick, and both
 * restart an eight-second timer whose runnable closes open layers. State is shared with
 * PlayerActivity through its selectedItem, selectedId, channels and player fields, and the dbTask
 * and epgTask fields let a new load cancel a running one.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.PlayerActivity;
import com.evrevan.player.rebrands.connection.ProgramGuideActivity;
import com.evrevan.player.rebrands.special_views.FuncIcon;
import com.evrevan.player.rebrands.special_views.LiveVerticalGridView;
import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import okhttp3.RequestBody;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The fragment is its own click listener, so onClick dispatches on view ids for all the icons and
 * tappable views registered in onCreateView.
 */
public class EpgFragment2 extends BaseFragment implements View.OnClickListener {
    public static final int NO_FLAG = 0;
    public PlayerActivity playerActivity;
    public PortalInfo portalInfo;
    public FrameLayout channelListContainer;
    public ProgressBar loadingBar;
    public LinearLayout channelListLayout;
    public ImageView previewImage;
    public TextView title;
    public LiveVerticalGridView channelGrid;
    /**
     * Category id last loaded through the cache path of loadChannel; a repeat call with the same
     * id returns right after the title is updated.
     */
    public String currentChannelId;
    /**
     * Shared by ChannelLoadTask and the adjacent-channel lookup in navigateAdjacentProgram, so
     * starting either one cancels a running instance of the other; onDestroy cancels it too.
     */
    public AsyncTask<Void, Void, Void> dbTask;
    public ChannelAdapter channelAdapter;
    public TextView noChannelsText;
    /**
     * Short-EPG request started by updateChannelInfo; a running request is cancelled before a new
     * one starts and again in onDestroy.
     */
    public AsyncTask epgTask;
    public FuncIcon channelsIcon;
    public FuncIcon previewIcon;
    public FuncIcon epgIcon;
    public FuncIcon historyIcon;
    public FuncIcon settingsIcon;
    public FuncIcon searchIcon;
    public FuncIcon lockIcon;
    public FuncIcon subtitlesIcon;
    public FuncIcon audioIcon;
    public FuncIcon aspectIcon;
    public FuncIcon favouriteIcon;
    public FuncIcon recordingIcon;
    public FuncIcon mainMenuIcon;
    public FuncIcon multiScreenIcon;
    public RelativeLayout menuLayout;
    public RelativeLayout controlsLayout;
    public LinearLayout bottomBar;
    public ImageView posterImage;
    public TextView channelNumber;
    public TextView programTitle;
    public ProgressBar progressBar;
    public ImageView closeImage;
    public ImageView backImage;
    public TextView timeText;
    public TextView nowTitle;
    public TextView nextTime;
    public TextView nextTitle;
    public TextView emptyText;
    public RelativeLayout numberLayout;
    public TextView numberInput;
    public View settingsView;
    /**
     * Digits typed while the number overlay is showing, appended one character at a time in
     * handleKeyDown; starts empty.
     */
    public String channelNumberBuffer = "";
    public TextView hintText;
    /**
     * Vertical list of the current category's channels backed by ChannelAdapter, while channelGrid
     * holds the category list backed by CategoryAdapter2 that toggleChannelList opens.
     */
    public LiveVerticalGridView epgGrid;
    public View touchOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a PlayerActivity, otherwise the cast throws ClassCastException; most
        // methods below read player state through this field.
        playerActivity = (PlayerActivity) getHostActivity();
        Bundle arguments = this.arguments;
        if (arguments != null) {
            // portalInfo stays null when no arguments were set, and navigateAdjacentProgram then
            // collects no channel numbers.
            portalInfo = (PortalInfo) arguments.getParcelable("portalInfoModel");
            this.arguments.getString("param2");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view references are resolved first; the icon setup, listeners and loadChannel below
        // depend on them, so moving those calls above this block would hit null fields.
        View v = inflater.inflate(R.layout.layout008f, container, false);
        RelativeLayout root = v.findViewById(R.id.id03ba);
        touchOverlay = v.findViewById(R.id.id036e);
        ProgressBar progress = v.findViewById(R.id.id037b);
        loadingBar = v.findViewById(R.id.id0145);
        channelListLayout = v.findViewById(R.id.id0272);
        previewImage = v.findViewById(R.id.id022d);
        title = v.findViewById(R.id.id0496);
        channelGrid = v.findViewById(R.id.id039c);
        epgGrid = v.findViewById(R.id.id0394);
        channelListContainer = v.findViewById(R.id.id01c8);
        noChannelsText = v.findViewById(R.id.id0482);
        channelsIcon = v.findViewById(R.id.id0279);
        previewIcon = v.findViewById(R.id.id027f);
        epgIcon = v.findViewById(R.id.id027a);
        historyIcon = v.findViewById(R.id.id027c);
        settingsIcon = v.findViewById(R.id.id0282);
        searchIcon = v.findViewById(R.id.id0281);
        lockIcon = v.findViewById(R.id.id027e);
        subtitlesIcon = v.findViewById(R.id.id0283);
        audioIcon = v.findViewById(R.id.id0278);
        aspectIcon = v.findViewById(R.id.id0277);
        favouriteIcon = v.findViewById(R.id.id027b);
        recordingIcon = v.findViewById(R.id.id0280);
        mainMenuIcon = v.findViewById(R.id.id02a6);
        multiScreenIcon = v.findViewById(R.id.id02a7);
        menuLayout = v.findViewById(R.id.id03a7);
        controlsLayout = v.findViewById(R.id.id00ba);
        bottomBar = v.findViewById(R.id.id0265);
        posterImage = v.findViewById(R.id.id02df);
        channelNumber = v.findViewById(R.id.id02e0);
        programTitle = v.findViewById(R.id.id02e9);
        progressBar = v.findViewById(R.id.id029b);
        RelativeLayout infoRow = v.findViewById(R.id.id029c);
        closeImage = v.findViewById(R.id.id029d);
        backImage = v.findViewById(R.id.id02a4);
        timeText = v.findViewById(R.id.id029a);
        nowTitle = v.findViewById(R.id.id0298);
        nextTime = v.findViewById(R.id.id02a0);
        nextTitle = v.findViewById(R.id.id029f);
        emptyText = v.findViewById(R.id.id02a3);
        numberLayout = v.findViewById(R.id.id03b2);
        numberInput = v.findViewById(R.id.id04c5);
        settingsView = v.findViewById(R.id.id04e3);
        hintText = v.findViewById(R.id.id0452);

        // Each function icon gets its drawable and label here; favouriteIcon and lockIcon are set
        // again in updateChannelInfo to match the selected channel.
        mainMenuIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw014e), "Main Menu", null);
        multiScreenIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0156), "Multi Screen", null);
        channelsIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0129), "Channels", null);
        epgIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0137), "EPG", null);
        historyIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0142), "History", null);
        settingsIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0163), "Settings", null);
        searchIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0162), "Search", null);
        lockIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0148), "Lock", null);
        audioIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0117), "Audio", null);
        aspectIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.ic_baseline_aspect_ratio_24), "Aspect Ratio", null);
        previewIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw015b), "Preview", null);
        subtitlesIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw016f), "Subtitles", null);
        favouriteIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw013b), "Favourite", null);
        recordingIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw015f), "Recording", null);

        // The fragment listens to all these views itself, so a new tappable view also needs a case
        // in onClick.
        channelsIcon.setOnClickListener(this);
        previewIcon.setOnClickListener(this);
        epgIcon.setOnClickListener(this);
        historyIcon.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        lockIcon.setOnClickListener(this);
        audioIcon.setOnClickListener(this);
        aspectIcon.setOnClickListener(this);
        subtitlesIcon.setOnClickListener(this);
        favouriteIcon.setOnClickListener(this);
        recordingIcon.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        mainMenuIcon.setOnClickListener(this);
        multiScreenIcon.setOnClickListener(this);
        title.setOnClickListener(this);
        touchOverlay.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        // The overlay starts with the menu closed, then loads the category the activity has
        // selected, which also picks a default channel when none is selected.
        hideMenu();
        loadChannel(playerActivity.selectedId);
        // The classic-list preference flag is consumed once: fragment 2 is shown and the flag is
        // reset to false, so the next creation stays on this overlay.
        if (AppSettings.getInstance().getPreferences().prefs.getBoolean("to_show_classic_fragment", false)) {
            hideMenu();
            playerActivity.showFragment(2);
            AppSettings.getInstance().getPreferences().setToShowClassicFragment(false);
        }
        // Settings and recording are hidden unconditionally. Preview and EPG are made visible
        // unless Constants.previewFlavor equals the flavor name exactly, and the multi-screen icon
        // is hidden when either of two flavor constants matches it ignoring case.
        settingsIcon.setVisibility(View.GONE);
        recordingIcon.setVisibility(View.GONE);
        if (!"HAXPlayerFlavor".equals(Constants.previewFlavor)) {
            previewIcon.setVisibility(View.VISIBLE);
            epgIcon.setVisibility(View.VISIBLE);
        }
        if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.multiScreenHideFlavor)) {
            multiScreenIcon.setVisibility(View.GONE);
        }
        if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.multiScreenHideFlavorAlt)) {
            multiScreenIcon.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Shows the channels of a category. With a non-empty ChannelCache.groupsByKey the channels
     * come straight from CommonMethods.getRecordsByFilter; otherwise a ChannelLoadTask is started.
     * A null id does nothing beyond closing the menu.
     */
    public final void loadChannel(String categoryId) {
        hideMenu();

        if (categoryId != null) {
            // The title is updated before the duplicate check, so reselecting the same category
            // still refreshes the heading.
            title.setText(String.format(playerActivity.getString(R.string.str00ec), categoryId));

            if (currentChannelId != null && currentChannelId.equals(categoryId)) {
                return;
            }
            if (ChannelCache.groupsByKey != null && ChannelCache.groupsByKey.size() > 0) {
                List<LiveChannelWithEpg> channels = CommonMethods.getRecordsByFilter(categoryId);
                currentChannelId = categoryId;

                // When no channel is selected yet, the activity's cachedItem is preferred over the
                // first channel of the list; with an empty list the selection stays null and
                // updateChannelInfo does nothing.
                if (channels != null && channels.size() > 0 && playerActivity.selectedItem == null) {
                    playerActivity.selectedItem = playerActivity.cachedItem != null ? playerActivity.cachedItem : channels.get(0);
                    playerActivity.selectItem(playerActivity.selectedItem, playerActivity.selectedId);
                }
                updateChannelInfo(playerActivity.selectedItem);
                populateChannelList(channels, categoryId);

                // ChannelCacheState.loaded acts as a one-shot flag: while it is set, focus is not
                // moved to the channel list, and it is cleared afterwards so later loads may move
                // focus.
                if (channelGrid.getVisibility() == View.GONE && !ChannelCacheState.loaded) {
                    epgGrid.requestFocus();
                }
                if (ChannelCacheState.loaded) {
                    ChannelCacheState.loaded = false;
                }
            } else {
                Toast.makeText(playerActivity, "FROM DB", Toast.LENGTH_LONG).show();
                // A running database load is cancelled before the field is replaced by the new
                // task; currentChannelId is not set on this path.
                if (dbTask != null && dbTask.getStatus() == AsyncTask.Status.RUNNING) {
                    dbTask.cancel(true);
                }
                dbTask = new ChannelLoadTask(this, categoryId).execute();
            }
        }
    }

    /**
     * Refreshes the info bar for a channel with its number, name, favourite and lock icons,
     * poster, and then the now/next panel. Programs come from ChannelProvider's cached guide when
     * present; otherwise they come from a short-EPG request whose results reach showPrograms
     * through epgListener.
     */
    public final void updateChannelInfo(LiveChannelWithEpg item) {
        if (item != null && playerActivity != null) {
            LiveTVModel stream = item.liveTVModel;
            // stream.num is a long, so it is converted to text. Passing a number to setText
            // would be treated as a resource id.
            channelNumber.setText(String.valueOf(stream.num));
            programTitle.setText(stream.name);
            // Only the drawable changes with the channel's favourite and parentalControl flags;
            // the label stays the same.
            if (item.liveTVModel.favourite) {
                favouriteIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw013c), "Favourite", null);
            } else {
                favouriteIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw013b), "Favourite", null);
            }
            if (item.liveTVModel.parentalControl) {
                lockIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0157), "Lock", null);
            } else {
                lockIcon.setFuncInfo(playerActivity.getDrawable(R.drawable.draw0158), "Lock", null);
            }
            // Glide shows the same drawable while the icon loads and when its URL fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.draw01ad);
            options.error(R.drawable.draw01ad);
            Glide.with(playerActivity).load(stream.streamIcon).apply(options).into(posterImage);
            String url = EpgModel.buildShortEpgUrl(portalInfo, stream);
            Log.d("shortEPGURL", url);
            // A previous short-EPG request that is still running is cancelled before the cache
            // lookup, so a cache hit also stops it.
            if (epgTask != null && epgTask.getStatus() == AsyncTask.Status.RUNNING) {
                epgTask.cancel(true);
            }

            // Use the already loaded guide when available, otherwise request the short EPG
            List<EpgModel> epgModels = ChannelProvider.getCachedEpg(playerActivity.selectedItem.liveTVModel.streamId);
            if (epgModels != null) {
                showPrograms(epgModels);
            } else {
                epgTask = new ApiRequestTask(playerActivity, 11011, url, null, null, epgListener).execute();
            }
        }
    }

    /**
     * Closes the topmost open layer, checking the channel list or category grid first and the menu
     * second. The pending auto-hide is removed first, and the method returns false when nothing
     * was open.
     */
    public boolean handleBack() {
        hideHandler.removeCallbacks(hideRunnable);
        if (channelGrid != null) {
            if (channelGrid.getVisibility() == View.VISIBLE || channelListContainer.getVisibility() == View.VISIBLE) {
                return hideOverlay();
            }
        }
        if (menuLayout.getVisibility() == View.VISIBLE || controlsLayout.getVisibility() == View.VISIBLE) {
            return hideMenu();
        }
        return false;
    }
    /**
     * Opens the menu and controls only when neither the channel list nor the menu is showing, and
     * returns whether it opened them.
     */
    public final boolean showMenu() {
        if (channelListContainer.getVisibility() != View.GONE || menuLayout.getVisibility() != View.GONE) {
            return false;
        }
        menuLayout.setVisibility(View.VISIBLE);
        controlsLayout.setVisibility(View.VISIBLE);
        focusMenu();
        return true;
    }
    /**
     * Channel up and down work only while the channel list is closed; the lookup runs
     * asynchronously, but the key counts as handled at once.
     */
    public final boolean navigateNext() {
        if (channelListContainer.getVisibility() != View.GONE) {
            return false;
        }
        navigateAdjacentProgram(playerActivity.selectedId, Constants.nextDirection);
        return true;
    }
    public final boolean navigatePrevious() {
        if (channelListContainer.getVisibility() != View.GONE) {
            return false;
        }
        navigateAdjacentProgram(playerActivity.selectedId, Constants.prevDirection);
        return true;
    }
    /**
     * Closes one layer per call. The category grid goes first and focus returns to the channel
     * list, then the channel list goes. With both the list and the menu closed, it switches to
     * fragment 7. Under the grid flavor it defers to hideChannelGrid instead.
     */
    public final boolean hideOverlay() {
        if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.gridFlavor)) {
            return hideChannelGrid();
        }
        if (channelGrid.getVisibility() == View.VISIBLE) {
            channelGrid.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            epgGrid.requestFocus();
            return true;
        }
        if (channelListContainer.getVisibility() == View.VISIBLE) {
            channelListContainer.setVisibility(View.GONE);
            channelListLayout.setVisibility(View.GONE);
            return true;
        }
        if (channelListContainer.getVisibility() == View.GONE && menuLayout.getVisibility() == View.GONE) {
            menuLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);
            playerActivity.showFragment(7);
            return true;
        }
        // Reached only with the list closed and the menu open. requireNonNull throws
        // NullPointerException when nothing has focus; with focus on the info row, the menu closes
        // and fragment 7 is shown.
        if (channelListContainer.getVisibility() == View.GONE) {
            View currentFocus = playerActivity.getCurrentFocus();
            Objects.requireNonNull(currentFocus);
            if (currentFocus.getId() == R.id.id029c) {
                menuLayout.setVisibility(View.GONE);
                controlsLayout.setVisibility(View.GONE);
                playerActivity.showFragment(7);
                return true;
            }
        }
        return false;
    }
    /**
     * Focus moves to the main menu icon only when nothing inside the visible menu is focused, so
     * an existing focus position is kept.
     */
    public final void focusMenu() {
        if (menuLayout.getVisibility() == View.VISIBLE && menuLayout.getFocusedChild() == null) {
            mainMenuIcon.requestFocus();
        }
    }
    /**
     * Returns true only when something was actually hidden, which lets handleBack report whether
     * the back key was consumed.
     */
    public final boolean hideMenu() {
        if (menuLayout.getVisibility() == View.VISIBLE || controlsLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
    /**
     * Handled only with the list and the menu closed. With dpadShortcuts off, the key is still
     * consumed without any action; otherwise the preference chooses between the next channel and
     * fragment 2.
     */
    public final boolean handleDpadUp() {
        if (channelListContainer != null && channelListContainer.getVisibility() == View.GONE && menuLayout != null && menuLayout.getVisibility() == View.GONE) {
            if (FeatureFlags.dpadShortcuts) {
                if (AppSettings.getInstance().getPreferences().shouldNavigateByProgram()) {
                    navigateNext();
                } else {
                    playerActivity.showFragment(2);
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors handleDpadUp with the previous channel or fragment 3, and the key is consumed even
     * when dpadShortcuts is off.
     */
    public final boolean handleDpadDown() {
        if (channelListContainer.getVisibility() != View.GONE || menuLayout.getVisibility() != View.GONE) {
            return false;
        }
        if (FeatureFlags.dpadShortcuts) {
            if (AppSettings.getInstance().getPreferences().shouldNavigateByProgram()) {
                navigatePrevious();
            } else {
                playerActivity.showFragment(3);
            }
        }
        return true;
    }

    /**
     * Dispatches a key from the host activity and returns whether it was consumed, restarting the
     * auto-hide timer first. KEYCODE_C and DPAD_CENTER skip to the tail, which opens the menu or,
     * under the grid flavor, toggles the channel list; unlisted keys return false.
     */
    public boolean handleKeyDown(int keyCode) {
        resetHideTimer();
        if (keyCode != KeyEvent.KEYCODE_C) {
            if (keyCode == KeyEvent.KEYCODE_D) return navigatePrevious();
            if (keyCode == KeyEvent.KEYCODE_U || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) return navigateNext();
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) return navigatePrevious();
            switch (keyCode) {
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
                    // Digits are collected into a channel number shown in the number overlay
                    if (numberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(channelNumberBuffer)) {
                        menuLayout.setVisibility(View.GONE);
                        controlsLayout.setVisibility(View.GONE);
                        channelListContainer.setVisibility(View.GONE);
                        numberLayout.setVisibility(View.VISIBLE);
                        settingsView.setVisibility(View.GONE);
                        hintText.setVisibility(View.GONE);
                        new Handler().postDelayed(new HideNumberRunnable(this), 3000L);
                    }
                    // Maps the key to its digit; i stays -1 only if no case matches, and then
                    // nothing is appended. Typing 1 then 2 leaves "12" in the buffer and in the
                    // input view.
                    int i = -1;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_0:
                            i = 0;
                            break;
                        case KeyEvent.KEYCODE_1:
                            i = 1;
                            break;
                        case KeyEvent.KEYCODE_2:
                            i = 2;
                            break;
                        case KeyEvent.KEYCODE_3:
                            i = 3;
                            break;
                        case KeyEvent.KEYCODE_4:
                            i = 4;
                            break;
                        case KeyEvent.KEYCODE_5:
                            i = 5;
                            break;
                        case KeyEvent.KEYCODE_6:
                            i = 6;
                            break;
                        case KeyEvent.KEYCODE_7:
                            i = 7;
                            break;
                        case KeyEvent.KEYCODE_8:
                            i = 8;
                            break;
                        case KeyEvent.KEYCODE_9:
                            i = 9;
                            break;
                    }
                    if (i != -1) {
                        channelNumberBuffer = channelNumberBuffer + i;
                        numberInput.setText(channelNumberBuffer);
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    return handleDpadUp();
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return handleDpadDown();
                // First, focus moves from the channels icon to the main menu icon. Then the first
                // matching flavor decides: the vertical D-pad mapping, the grid flavor opening
                // fragment 6 while the category grid is hidden, or the fragment flavor opening
                // fragment 2. With none matching, the channel list is toggled.
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    if (channelsIcon != null && channelsIcon.isFocused()) {
                        mainMenuIcon.requestFocus();
                    }
                    if ("HAXPlayerFlavor".equals(Constants.dpadVerticalFlavor)) {
                        return handleDpadUp();
                    }
                    if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.gridFlavor)
                            && channelGrid.getVisibility() == View.GONE) {
                        playerActivity.showFragment(6);
                        return true;
                    }
                    if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.dpadFragmentFlavor)) {
                        boolean handled = false;
                        if (channelListContainer != null && channelListContainer.getVisibility() == View.GONE
                                && menuLayout != null && menuLayout.getVisibility() == View.GONE) {
                            playerActivity.showFragment(2);
                            handled = true;
                        }
                        return handled;
                    }
                    return toggleChannelList();
                }
                // Right acts like Down under the vertical flavor. Under the fragment flavor it
                // opens fragment 3 when the list and the menu are closed. Otherwise it closes one
                // overlay layer.
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    if ("HAXPlayerFlavor".equals(Constants.dpadVerticalFlavor)) {
                        return handleDpadDown();
                    }
                    if ("HAXPlayerFlavor".equals(Constants.dpadFragmentFlavor)) {
                        boolean handled = false;
                        if (channelListContainer.getVisibility() == View.GONE && menuLayout.getVisibility() == View.GONE) {
                            playerActivity.showFragment(3);
                            handled = true;
                        }
                        return handled;
                    }
                    return hideOverlay();
                }
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    break;
                default:
                    return false;
            }
        }

        // Outside the grid flavor the tail only opens the menu.
        if (!"HAXPlayerFlavor".equalsIgnoreCase(Constants.gridFlavor)) {
            return showMenu();
        }
        // Under the grid flavor the list is toggled once. If focus exists, the channel list is
        // visible and the category grid is hidden afterwards, a second toggle opens the category
        // grid within the same press, and its result is returned.
        toggleChannelList();
        return playerActivity.getCurrentFocus() != null && epgGrid.getVisibility() == View.VISIBLE
                && channelGrid.getVisibility() == View.GONE && toggleChannelList();
    }

    @SuppressLint("StaticFieldLeak")
    public final void navigateAdjacentProgram(String categoryId, String direction) {
        if (dbTask != null && dbTask.getStatus() == AsyncTask.Status.RUNNING) {
            dbTask.cancel(true);
        }
        dbTask = new AsyncTask<Void, Void, Void>() {
            // Written only in doInBackground and read in onPostExecute, which AsyncTask runs after
            // it.
            public final ArrayList<Long> numbers = new ArrayList<>();
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {

                // Without portalInfo the list stays empty. In that case onPostExecute does
                // nothing.
                if (portalInfo != null) {

                    List<LiveChannelWithEpg> records;
                    // Same cache check as loadChannel; without cached groups, the repository is
                    // queried by the portal uid and the category.
                    if (ChannelCache.groupsByKey != null && ChannelCache.groupsByKey.size() > 0) {
                        records = CommonMethods.getRecordsByFilter(categoryId);
                    } else {
                        records = ContentRepository.getInstance(playerActivity).getLiveStreamsByCategory(portalInfo.uid, categoryId);
                    }

                    if (records != null) {
                        for (int i = 0; i < records.size(); i++) {
                            numbers.add(records.get(i).liveTVModel.num);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // The current number is read before the empty check, so selectedItem must be set
                // when the task finishes.
                long currentNumber = playerActivity.selectedItem.liveTVModel.num;
                Collections.sort(numbers);
                if (numbers.isEmpty()) {
                    return;
                }
                // For next, a number one higher is used when it exists or when it is at or past
                // the last number; otherwise the following entry of the sorted list is used. With
                // numbers [3, 5, 9] and current 5, 6 is absent and below 9, so index 1 plus one
                // gives 9. With current 9, 10 is at least 9 and 10 is passed on.
                if (direction.equalsIgnoreCase(Constants.nextDirection)) {
                    if (numbers.contains(currentNumber + 1)) {
                        switchToProgram(EpgFragment2.this, currentNumber + 1);
                    } else if (currentNumber + 1 >= numbers.get(numbers.size() - 1)) {
                        switchToProgram(EpgFragment2.this, currentNumber + 1);
                    } else {
                        switchToProgram(EpgFragment2.this, numbers.get(numbers.indexOf(currentNumber) + 1));
                    }
                } else if (direction.equals(Constants.prevDirection)) {
                    if (numbers.contains(currentNumber - 1)) {
                        switchToProgram(EpgFragment2.this, currentNumber - 1);
                    } else if (currentNumber - 1 <= numbers.get(0)) {
                        switchToProgram(EpgFragment2.this, currentNumber - 1);
                    } else {
                        switchToProgram(EpgFragment2.this, numbers.get(numbers.indexOf(currentNumber) - 1));
                    }
                }
            }
        }.execute();
    }

    /**
     * Starts a ProgramSwitchTask with this fragment and the channel number chosen by
     * navigateAdjacentProgram.
     */
    public static void switchToProgram(EpgFragment2 fragment, long number) {
        new ProgramSwitchTask(fragment, number).execute();
    }

    /**
     * A first press opens the channel list, reloads the selected category and focuses the list;
     * this happens when the list and the menu are closed, or when the list is closed and the info
     * row has focus. A second press, with the list open and the category grid hidden, builds and
     * shows the category grid. Returns false when neither case applies.
     */
    public final boolean toggleChannelList() {
        if (channelListContainer.getVisibility() == View.GONE && menuLayout.getVisibility() == View.GONE
                || (channelListContainer.getVisibility() == View.GONE && playerActivity.getCurrentFocus() != null && playerActivity.getCurrentFocus().getId() == R.id.id029c)) {
            menuLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);

            loadChannel(playerActivity.selectedId);
            previewImage.setVisibility(View.VISIBLE);
            channelListLayout.setVisibility(View.VISIBLE);
            channelListContainer.setVisibility(View.VISIBLE);
            epgGrid.requestFocus();
            return true;
        }

        if (channelListContainer.getVisibility() == View.VISIBLE && playerActivity.getCurrentFocus() != null && channelGrid.getVisibility() == View.GONE) {

            // The category grid is rebuilt from the activity's channels each time it opens; if
            // that list is null, the grid is shown with whatever adapter it already had.
            List<LiveTVModel> channels = playerActivity.channels;
            if (channels != null) {

                CategoryAdapter2 adapter = new CategoryAdapter2(playerActivity, channels, playerActivity.selectedId,
                        new CategoryClickHandler(this, channels));

                // On television the leanback grid gets one column; elsewhere a LinearLayoutManager
                // is installed, and epgGrid uses the same split.
                if (CommonMethods.isTelevision(playerActivity)) {
                    channelGrid.setNumColumns(1);
                } else {
                    channelGrid.setLayoutManager(new LinearLayoutManager(playerActivity));
                }

                channelGrid.setLoop(false);
                channelGrid.setAdapter(adapter);
                // A value of -1 means the selected channel was not found, and the grid keeps its
                // default position.
                int index = playerActivity.indexOfSelectedChannel();
                if (index != -1) {
                    channelGrid.setSelectedPosition(index);
                }

                channelGrid.setOnChildViewHolderSelectedListener(new CategorySelectionHandler(this, channels));
            }

            previewImage.setVisibility(View.GONE);
            channelGrid.setVisibility(View.VISIBLE);
            channelGrid.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Main-thread handler for the auto-hide timer; resetHideTimer and handleBack both use it to
     * post and remove hideRunnable.
     */
    public final Handler hideHandler = new Handler();

    /**
     * After eight idle seconds, closes one layer through handleBack, then lets hideChannelGrid
     * collapse the grid or list further.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            handleBack();
            hideChannelGrid();
        }
    };

    /**
     * Removing before posting keeps at most one hide pending, so each key or click moves the
     * deadline to eight seconds after the latest input.
     */
    public void resetHideTimer() {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 8000L);
    }

    /**
     * Closes in two steps. With focus inside the category grid, focus moves back to the channel
     * list and the grid stays visible. With focus inside the channel list, the grid, container and
     * list are all hidden. Returns false when neither grid holds focus.
     */
    public final boolean hideChannelGrid() {
        if (channelGrid.getVisibility() == View.VISIBLE && channelGrid.getFocusedChild() != null) {
            epgGrid.requestFocus();
            return true;
        } else if (epgGrid.getFocusedChild() != null) {
            channelGrid.setVisibility(View.GONE);
            channelListContainer.setVisibility(View.GONE);
            channelListLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Fills epgGrid with the given channels, or shows the empty text when the list is null or
     * empty. A click selects a channel, a click on the already selected stream closes the overlay,
     * and a long click opens the activity's channel popup.
     */
    public final void populateChannelList(List<LiveChannelWithEpg> channels, String groupName) {
        // A one-element array lets the anonymous selection listener replace the remembered row; it
        // holds the row last marked as selected.
        final View[] views = new View[1];
        if (channels != null && channels.size() > 0) {

            epgGrid.setVisibility(View.VISIBLE);
            noChannelsText.setVisibility(View.GONE);

            channelAdapter = new ChannelAdapter(playerActivity, channels, playerActivity.selectedItem, false, new ChannelAdapter.ChannelClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
                    resetHideTimer();
                    // The same stream id means a second click on the playing channel, which closes
                    // the overlay instead of reselecting it.
                    if (playerActivity.selectedItem != null && playerActivity.selectedItem.liveTVModel.streamId.equals(item.streamId)) {
                        hideOverlay();
                    } else {
                        String finalGroupName = item.categoryName;
                        // Inside the Favourites group, the selection is recorded as coming from
                        // favourites, and that group name is passed instead of the channel's own
                        // category name.
                        if (groupName.equalsIgnoreCase("Favourites")) {
                            AppSettings.getInstance().getPreferences().setSelectedFromFavorites(true);
                            finalGroupName = "Favourites";
                        } else {
                            AppSettings.getInstance().getPreferences().setSelectedFromFavorites(false);
                        }
                        // selectItem runs before updateChannelInfo because updateChannelInfo reads
                        // the guide cache through the activity's selectedItem.
                        playerActivity.selectItem(channels.get(position), finalGroupName);
                        updateChannelInfo(channels.get(position));
                    }
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
                    playerActivity.showChannelPopup(holder.itemView, item, position, channelAdapter);
                }
            });

            epgGrid.setLoop(false);
            if (CommonMethods.isTelevision(playerActivity)) {
                epgGrid.setNumColumns(1);
            } else {
                epgGrid.setLayoutManager(new LinearLayoutManager(playerActivity));
            }
            epgGrid.setAdapter(channelAdapter);

            epgGrid.setOnChildSelectedListener(new OnChildSelectedListener() {
                @Override
                public void onChildSelected(ViewGroup parent, View view, int position, long id) {
                }
            });
            // Selects the row of the current channel when it is in this list; -1 leaves the
            // default position.
            int index = playerActivity.indexOfSelectedItem(channels);
            if (index != -1) {
                epgGrid.setSelectedPosition(index);
            }
            // Under the grid flavor, focus moves to the channel list unless the category grid
            // already holds it.
            if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.gridFlavor)) {
                if (!channelGrid.hasFocus()) {
                    epgGrid.requestFocus();
                }
            }

            // Keep only the row of the currently selected holder marked as selected
            epgGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subpositon) {
                    if (views[0] != null) {
                        views[0].setSelected(false);
                    }
                    // The cast relies on the holders coming from the ChannelAdapter set on this
                    // grid above.
                    views[0] = ((ChannelAdapter.ChannelViewHolder) child).rowView;
                    views[0].setSelected(true);
                }
            });


        } else {
            epgGrid.setVisibility(View.GONE);
            noChannelsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the now/next panel from a guide list. The first entry whose stop time is after the
     * server time becomes now, the second becomes next, and the method returns there. For now, the
     * progress bar spans the programme length in milliseconds: start 10:00, stop 11:00 and server
     * time 10:15 give a max of 3,600,000 and a progress of 900,000, a quarter full.
     */
    public void showPrograms(List<EpgModel> epgList) {
        if (epgList.size() > 0) {
            emptyText.setVisibility(View.GONE);
            nextTitle.setVisibility(View.VISIBLE);
            nextTime.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            nowTitle.setVisibility(View.VISIBLE);

            SimpleDateFormat format = CommonMethods.getTimeFormat(playerActivity);
            int count = 0;
            for (int i = 0; i < epgList.size(); i++) {
                EpgModel epg = epgList.get(i);
                // Entries that have already ended are skipped; if none ends after the server time,
                // the views are made visible but keep their previous texts.
                if (epg.stopTimestamp > CommonMethods.getServerTimeMillis()) {
                    if (count == 0) {
                        count++;
                        nowTitle.setText(epg.title);
                        timeText.setText(String.format("%s - %s", format.format(epg.startTimestamp), format.format(epg.stopTimestamp)));

                        long summary = epg.stopTimestamp - epg.startTimestamp;
                        long duration = CommonMethods.getServerTimeMillis() - epg.startTimestamp;

                        progressBar.setMax((int) summary);
                        progressBar.setProgress((int) duration);

                    } else if (count == 1) {
                        nextTitle.setText(epg.title);
                        nextTime.setText(String.format("%s - %s", format.format(epg.startTimestamp), format.format(epg.stopTimestamp)));
                        return;
                    }
                }
            }
        } else {
            // For an empty list, one of two strings is shown depending on
            // FeatureFlags.showChannelsHint, and all now/next views are hidden.
            if (!FeatureFlags.showChannelsHint) {
                emptyText.setText(getString(R.string.str006f));
            } else {
                emptyText.setText(getString(R.string.str01d5));
            }
            emptyText.setVisibility(View.VISIBLE);
            nextTitle.setVisibility(View.GONE);
            nextTime.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            nowTitle.setVisibility(View.GONE);
        }
    }
    /**
     * Callback for the short-EPG ApiRequestTask; one instance and one list serve every request.
     * onProgress clears the list and shows the loader, and onResponse appends the entries parsed
     * for the selected stream. onError and onSuccess both hide the loader and show whatever was
     * collected.
     */
    public final ApiRequestTask.ConnectionListener epgListener = new ApiRequestTask.ConnectionListener() {

        public final List<EpgModel> epgModels = new ArrayList<>();
        // No request body and no extra headers are supplied for this request.
        @Override
        public RequestBody buildRequestBody() {
            return null;
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onProgress(int progress) {
            loadingBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            nextTitle.setVisibility(View.GONE);
            nextTime.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            nowTitle.setVisibility(View.GONE);
            // Clearing here drops entries left over from an earlier request, because the list
            // outlives each request.
            epgModels.clear();
            Log.d("Pre:sh..EPGModels", String.valueOf(epgModels.size()));
        }

        @Override
        public void onResponse(String response) {
            // Parsing uses the activity's selected stream id at the time the response arrives.
            epgModels.addAll(EpgModel.parseShortEpgList(
                    playerActivity.selectedItem.liveTVModel.streamId,
                    response
            ));
        }

        @Override
        public void onCancel() {
        }

        // An error still renders the collected list through showPrograms, which shows the empty
        // text when the list holds nothing.
        @Override
        public void onError(String error) {
            loadingBar.setVisibility(View.GONE);
            showPrograms(epgModels);
        }

        @Override
        public void onSuccess() {
            Log.d("Success:sho..EPGModels", String.valueOf(epgModels.size()));
            loadingBar.setVisibility(View.GONE);
            showPrograms(epgModels);
        }
    };
    /**
     * Puts a parental-control action behind the PIN. With a password set, the menu closes and a
     * PIN dialog opens; a result equal to the password's string form starts ParentalControlTask,
     * and any other result does nothing. Without a password, a toast is shown instead.
     */
    public final void runParentalAction(String action, LiveTVModel stream) {
        if (AppSettings.getInstance().getPreferences().getParentalControlPassword() != null) {
            hideMenu();
            DialogHelper.showPinDialog(playerActivity, new DialogResultListener() {
                @Override
                public void onResult(Dialog dialog, String result) {
                    if (result != null && result.equals(String.valueOf(AppSettings.getInstance().getPreferences().getParentalControlPassword()))) {
                        new ParentalControlTask(EpgFragment2.this, action, stream).execute();
                    }
                }
            });
        } else {
            Toast.makeText(playerActivity, playerActivity.getString(R.string.str021e), Toast.LENGTH_LONG ).show();
        }
    }

    /**
     * Dispatches clicks by view id. The bottom bar, the back image, and a touch-overlay tap while
     * the list is closed fall through to showMenu after the switch, while the other handled ids
     * return. Ids not listed, such as the settings and recording icons, do nothing.
     */
    @Override
    public void onClick(View v) {
        resetHideTimer();
        switch (v.getId()) {
            case R.id.id0265:
            case R.id.id02a4:
                break;
            case R.id.id0277:
                // isLive chooses between the exoPlayer and vlcPlayer objects for the aspect, audio
                // and subtitle actions.
                if (playerActivity.isLive) {
                    playerActivity.exoPlayer.setAspectRatio();
                    return;
                }
                playerActivity.vlcPlayer.setVLCPlayerAspectRatio();
                return;
            case R.id.id0278:
                hideMenu();
                if (playerActivity.isLive) {
                    playerActivity.exoPlayer.selectTrack("audio");
                    return;
                }
                playerActivity.vlcPlayer.getTrackInfo("audio");
                return;
            case R.id.id0279:
                hideMenu();
                // With the "Classic" list type, the channels icon opens fragment 2 rather than the
                // inline list.
                if (AppSettings.getInstance().getPreferences().prefs.getString("key_list_type", "Normal")
                        .equals("Classic")) {
                    playerActivity.showFragment(2);
                    return;
                }
                toggleChannelList();
                return;
            case R.id.id027a:
                hideMenu();
                playerActivity.showFragment(3);
                return;
            case R.id.id027b: {
                // The current favourite flag decides whether FavouriteToggleTask is asked to
                // remove or to add; selectedItem must be set here.
                LiveTVModel favourite = playerActivity.selectedItem.liveTVModel;
                if (favourite.favourite) {
                    new FavouriteToggleTask(this, "remove", favourite).execute();
                    return;
                }
                new FavouriteToggleTask(this, "add", favourite).execute();
                return;
            }
            case R.id.id027c:
                hideMenu();
                playerActivity.showFragment(4);
                return;
            case R.id.id027e: {
                LiveTVModel stream = playerActivity.selectedItem.liveTVModel;
                // The lock icon flips the current parental state, going through the PIN check in
                // runParentalAction.
                runParentalAction(stream.parentalControl ? "remove_parental_control" : "add_parental_control", stream);
                return;
            }
            case R.id.id027f:
                hideMenu();
                playerActivity.showFragment(2);
                return;
            case R.id.id0281:
                hideMenu();
                playerActivity.showFragment(5);
                return;
            case R.id.id0283:
                hideMenu();
                if (playerActivity.isLive) {
                    playerActivity.exoPlayer.selectTrack("subtitle");
                    return;
                }
                playerActivity.vlcPlayer.getTrackInfo("subtitle");
                return;
            case R.id.id029d:
                menuLayout.setVisibility(View.GONE);
                controlsLayout.setVisibility(View.GONE);
                toggleChannelList();
                return;
            case R.id.id02a6:
                hideMenu();
                playerActivity.showFragment(6);
                return;
            // The multi-screen icon starts ProgramGuideActivity with the same portal info extra
            // this fragment received.
            case R.id.id02a7: {
                Intent intent = new Intent(playerActivity, ProgramGuideActivity.class);
                intent.putExtra("portalInfoModel", portalInfo);
                startActivity(intent);
                return;
            }
            case R.id.id036e:
                if (channelListContainer.getVisibility() == View.VISIBLE) {
                    hideOverlay();
                    return;
                }
                break;
            // Tapping the title closes the category grid when it is showing; otherwise it toggles
            // the channel list.
            case R.id.id0496:
                if (channelGrid.getVisibility() == View.VISIBLE) {
                    hideOverlay();
                    return;
                }
                toggleChannelList();
                return;
            default:
                return;
        }
        showMenu();
    }

    /**
     * Running background tasks are cancelled with interruption; a cancelled AsyncTask calls
     * onCancelled instead of onPostExecute.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dbTask != null && dbTask.getStatus() == AsyncTask.Status.RUNNING) {
            dbTask.cancel(true);
        }
        if (epgTask != null && epgTask.getStatus() == AsyncTask.Status.RUNNING) {
            epgTask.cancel(true);
        }
    }
    /**
     * Handles the permission result through a new PermissionHelper that is also stored in
     * PermissionHelper.instance. When permission is granted, a download dialog is offered for the
     * selected channel. The file name is built by StringHelper.finish from the channel name and
     * ".mp4", and the URL from the portal, the "live" type, the stream id and the stored stream
     * format.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper permissionHelper = new PermissionHelper(playerActivity);
        PermissionHelper.instance = permissionHelper;
        permissionHelper.handleResult(requestCode, grantResults, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                String fileName = StringHelper.finish(new StringBuilder(), playerActivity.selectedItem.liveTVModel.name, ".mp4");
                String url = CommonMethods.buildRequestUrl(portalInfo, "live", playerActivity.selectedItem.liveTVModel.streamId,
                        AppSettings.getInstance().getPreferences().getStreamFormat());
                DialogHelper.showDownloadDialog(playerActivity, fileName, url);
            }
        });
    }
}
