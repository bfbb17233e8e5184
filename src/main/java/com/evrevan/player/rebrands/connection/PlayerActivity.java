package com.evrevan.player.rebrands.connection;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.fof.android.vlcplayer.VLCPlayer;
import com.pablofury.neutro.R;

import java.util.ArrayList;
import java.util.List;

import app.player.BaseActivity;
import app.player.BaseFragment;
import app.player.ChannelAdapter;
import app.player.ChannelCache;
import app.player.ContentBrowseFragment;
import app.player.ContentRepository;
import app.player.ControlsFragment;
import app.player.EpgFragment;
import app.player.EpgFragment2;
import app.player.LiveChannelWithEpg;
import app.player.LiveFragment2;
import app.player.LiveHistory;
import app.player.LoadEpgTask;
import app.player.LivePlayerView;
import app.player.LiveTVModel;
import app.player.NumpadFragment;
import app.player.OptionAdapter;
import app.player.PortalInfo;

/**
 * The live-TV player. It loads the portal's live categories and channels, plays the selected channel and hosts the
 * overlays in container id01b7: 1 the player menu, 2 the channel list, 3 the EPG guide, 4 the history, 5 search,
 * 6 the home menu, 7 none. The overlay hides itself 8 s after the last key.
 */
public class PlayerActivity extends BaseActivity {
    /**
     * 8000 ms is 8 s. Every key forwarded to an overlay restarts this countdown.
     */
    public static final long HIDE_DELAY = 8000L;

    /** The portal whose channels play. */
    public PortalInfo channel;
    /** One row per live category, titled by categoryName. */
    public List<LiveTVModel> channels = new ArrayList<>();
    /** The name of the group the selected channel was picked from. */
    public String selectedId;
    public LiveChannelWithEpg selectedItem;
    /** The channel that played before the selected one. */
    public LiveChannelWithEpg cachedItem;
    public BaseFragment currentFragment;
    public boolean isLive;
    public LivePlayerView exoPlayer;
    public VLCPlayer vlcPlayer;
    public String streamUrl;
    public PopupWindow popupWindow;
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    /**
     * Calls showFragment(7), which removes the overlay that is shown.
     */
    public final Runnable hideRunnable = () -> showFragment(7);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_player);
        exoPlayer = findViewById(R.id.live_video);
        vlcPlayer = new VLCPlayer(this);
        // true plays through exoPlayer and false through vlcPlayer. The setting is read only once
        // at creation, so a change applies the next time this screen opens.
        isLive = AppSettings.getInstance().getPreferences().isUseExoLive();
        channel = getIntent().getParcelableExtra("portalInfoModel");
        // Without a portal extra it falls back to the logged-in portal; if there is neither, the
        // screen closes.
        if (channel == null) {
            channel = ContentRepository.getInstance(this).getLoggedInPortal();
        }
        if (channel == null) {
            finish();
            return;
        }
        // Channels are loaded only when the cache is empty; otherwise the category rows are
        // rebuilt from the cache.
        if (ChannelCache.groupsByKey.isEmpty()) {
            loadChannels();
        } else {
            categoriesFromCache();
        }
        // Playback starts right away if any category has channels; with none, nothing plays.
        LiveChannelWithEpg first = findLastPlayed();
        if (first != null) {
            selectItem(first, first.liveTVModel.categoryName);
        }
    }

    /** Reads the portal's categories and, per category name, its channels into ChannelCache.groupsByKey. */
    public void loadChannels() {
        channels = LoadEpgTask.fill(this, channel);
    }

    /** The categories of the channels the sync left in ChannelCache.groupsByKey, in their category order. */
    public void categoriesFromCache() {
        channels = new ArrayList<>();
        for (List<LiveChannelWithEpg> group : ChannelCache.groupsByKey.values()) {
            // Each non-empty group contributes its category through its first channel. Null or
            // empty groups add no row.
            if (group != null && !group.isEmpty()) channels.add(group.get(0).liveTVModel);
        }
        // Sorted by defaultCategoryIndex so the rows follow the portal's category order whatever
        // order the cache iterates in.
        channels.sort((a, b) -> Long.compare(a.defaultCategoryIndex, b.defaultCategoryIndex));
    }

    /** The channel last played on this portal, else the first channel of the first category. */
    public LiveChannelWithEpg findLastPlayed() {
        LiveChannelWithEpg first = null;
        for (LiveTVModel category : channels) {
            List<LiveChannelWithEpg> group = ChannelCache.groupsByKey.get(category.categoryName);
            if (group == null) continue;
            for (LiveChannelWithEpg item : group) {
                // Keeps the first channel seen as the fallback while the loop goes on looking for
                // a name match.
                if (first == null) first = item;
                // Matched by name only. If names repeat, the first matching channel in category
                // order wins.
                if (item.liveTVModel.name != null && item.liveTVModel.name.equals(channel.lastPlayedChannelName)) {
                    return item;
                }
            }
        }
        return first;
    }

    /** Plays the given channel of the given group, keeping the one before as cachedItem. */
    public void selectItem(LiveChannelWithEpg item, String group) {
        if (item == null) return;
        // Reselecting the channel already playing leaves cachedItem alone, so it still holds the
        // channel played before.
        if (selectedItem != null && selectedItem != item) {
            cachedItem = selectedItem;
        }
        selectedItem = item;
        selectedId = group;
        playChannel(item.liveTVModel);
    }

    /** Builds the channel's stream URL, hands it to the player and records the channel in the history. */
    public void playChannel(LiveTVModel model) {
        streamUrl = CommonMethods.buildRequestUrl(channel, "live", model.streamId,
                AppSettings.getInstance().getPreferences().getStreamFormat());
        // Without a URL nothing plays, and neither the last channel nor the history is updated.
        if (streamUrl == null) return;
        if (isLive) {
            exoPlayer.play(streamUrl, model.name);
        } else {
            vlcPlayer.play(streamUrl, model.name);
        }
        // Set on the portal object so findLastPlayed sees it without reloading; the database copy
        // is written in the background.
        channel.lastPlayedChannelName = model.name;
        LiveHistory history = new LiveHistory();
        history.connectionId = channel.uid;
        history.streamId = model.streamId;
        // Copied into locals so the background task does not read fields that a later channel
        // change could rewrite.
        long portalId = channel.uid;
        String name = model.name;
        // Database writes run on the thread pool, off the main thread. Writes from quick
        // successive channel changes are not ordered.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            ContentRepository repository = ContentRepository.getInstance(getApplicationContext());
            repository.database.getPlaylistDao().saveLiveStream(portalId, history);
            repository.saveLastChannel(portalId, name);
        });
    }

    /** The position of the selected group in channels, or -1. */
    public int indexOfSelectedChannel() {
        for (int i = 0; i < channels.size(); i++) {
            // Compared by category name, because selectedId holds the group's name.
            if (channels.get(i).categoryName != null && channels.get(i).categoryName.equals(selectedId)) {
                return i;
            }
        }
        return -1;
    }

    /** The position of the selected channel in the given list, or -1. */
    public int indexOfSelectedItem(List<LiveChannelWithEpg> items) {
        if (items == null || selectedItem == null) return -1;
        for (int i = 0; i < items.size(); i++) {
            LiveTVModel model = items.get(i).liveTVModel;
            // Matched by streamId, so a channel listed in several groups is found in each of them.
            if (model != null && model.streamId != null && model.streamId.equals(selectedItem.liveTVModel.streamId)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows overlay n (see the class comment); 7 removes the overlay shown. */
    public void showFragment(int n) {
        // Any overlay change stops the pending hide; showOverlay starts it again.
        cancelHideTimer();
        BaseFragment fragment;
        switch (n) {
            case 1:
                fragment = new EpgFragment2();
                break;
            case 2:
                fragment = new ControlsFragment();
                break;
            case 3:
                fragment = new EpgFragment();
                break;
            case 4:
                fragment = new ContentBrowseFragment();
                break;
            case 5:
                Intent intent = new Intent(this, SearchAllActivity.class);
                intent.putExtra("portalInfoModel", channel);
                startActivity(intent);
                // Search opens as an activity. The current overlay stays, and its hide timer stays
                // cancelled.
                return;
            case 6:
                fragment = LiveFragment2.newInstance(channel, true);
                break;
            // 7 and any unknown number remove the overlay; nothing happens when none is shown.
            default:
                if (currentFragment != null) {
                    // Allowing state loss lets the removal run after the state is saved, which can
                    // happen when the hide timer fires.
                    getSupportFragmentManager().beginTransaction().remove(currentFragment).commitNowAllowingStateLoss();
                    currentFragment = null;
                }
                return;
        }
        showOverlay(fragment);
    }

    /** Places the given overlay in the container, with the portal as its argument. */
    public void showOverlay(BaseFragment fragment) {
        // Arguments already set by the caller are kept; only a fragment without any gets the
        // portal.
        if (fragment.getArguments() == null) {
            Bundle args = new Bundle();
            args.putParcelable("portalInfoModel", channel);
            fragment.setArguments(args);
        }
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id01b7, fragment, fragment.getClass().getName()).commitNow();
        // Each overlay shown starts a fresh 8 s countdown.
        scheduleHideTimer();
    }

    public void cancelHideTimer() {
        hideHandler.removeCallbacks(hideRunnable);
    }

    public void scheduleHideTimer() {
        // Cancelling first keeps at most one hide pending.
        cancelHideTimer();
        hideHandler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    /** The menu of a channel row: catch-up by day when the channel has an archive. */
    public void showChannelPopup(View anchor, LiveTVModel model, int position, ChannelAdapter adapter) {
        cancelHideTimer();
        ArrayList<String> options = new ArrayList<>();
        // tvArchive "1" adds the catch-up entry. With no entry, no popup opens at all.
        if ("1".equals(model.tvArchive)) {
            options.add(getString(R.string.str012a));
        }
        if (options.isEmpty()) return;
        View view = LayoutInflater.from(this).inflate(R.layout.layout00b8, null);
        RecyclerView list = view.findViewById(R.id.recycler_popup);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new OptionAdapter(this, options, (holder, i) -> {
            popupWindow.dismiss();
            List<LiveChannelWithEpg> group = ChannelCache.groupsByKey.get(model.categoryName);
            // position is checked against the category's group; if it is out of range, the
            // selection stays as it was.
            if (group != null && position >= 0 && position < group.size()) {
                // Set directly, not through selectItem, so neither cachedItem nor playback changes
                // here.
                selectedItem = group.get(position);
            }
            showOverlay(new NumpadFragment());
        }));
        // The popup is focusable, so it takes keys while shown; Back dismisses it first (see
        // onBackPressed).
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no overlay shown, Menu opens the home menu and the keys below open the player menu.
        if (currentFragment == null) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                showFragment(6);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                    || (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                    || keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                showFragment(1);
                // Center and Enter only open the menu. Digits and channel keys open it and then go
                // on to the new overlay through forwardKey.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) return true;
            }
        }
        if (forwardKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Hands a key to the overlay shown; true when it used it. */
    public boolean forwardKey(int keyCode, KeyEvent event) {
        BaseFragment fragment = currentFragment;
        if (fragment == null) return false;
        // Every key that reaches an overlay restarts the hide countdown, whether or not the
        // overlay uses it.
        scheduleHideTimer();
        if (fragment instanceof ControlsFragment) return ((ControlsFragment) fragment).handleKeyCode(keyCode);
        if (fragment instanceof app.player.ProgramDetailFragment) return ((app.player.ProgramDetailFragment) fragment).handleKeyCode(keyCode);
        if (fragment instanceof app.player.EpgFragment3) return ((app.player.EpgFragment3) fragment).handleKeyEvent(keyCode, event);
        if (fragment instanceof NumpadFragment) return ((NumpadFragment) fragment).handleUpKey(keyCode);
        if (fragment instanceof ContentBrowseFragment) return ((ContentBrowseFragment) fragment).handleDpadNavigation(keyCode);
        return fragment.handleKeyDown(keyCode);
    }

    @Override
    public void onBackPressed() {
        // Back closes the popup first, then the overlay, and only then leaves the screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (currentFragment != null) {
            showFragment(7);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending hide so it cannot run against the fragment manager after destroy.
        cancelHideTimer();
        if (exoPlayer != null) exoPlayer.stopPlayback();
        super.onDestroy();
    }
}
