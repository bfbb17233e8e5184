/*
 * ConnectionFlowActivity shows one of three screens in container id01b7, chosen by an integer
 * mode: 1 for a category list, 2 for an archive (only when a channel with EPG came in the intent),
 * 3 for a live player laid on top of the current screen. onCreate reads the portal, the start mode
 * and the channel from intent extras, then calls navigate. navigate, removeFragment, onBackPressed
 * and onKeyDown share currentFragment and previousFragment. Back cancels the shown screen's
 * background tasks and pops the player. D-pad up on the first list row moves focus to the screen's
 * back button.
 */
package com.evrevan.player.rebrands.connection;

import app.player.BaseActivity;
import app.player.BaseFragment;
import app.player.Constants;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.player.LiveCategoryFragment;
import app.player.ArchiveFragment;
import app.player.LiveChannelWithEpg;
import app.player.LiveFragment2;
import app.player.PortalInfo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.util.Objects;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class ConnectionFlowActivity extends BaseActivity {
    /**
     * Six keys filled once in the static block. Entries 0 and 1 are bundle argument keys, entry 2
     * is compared with Constants.variant, and entries 1, 3, 4 and 5 name intent extras.
     */
    private static final String[] binObjAs;
    /**
     * Read from the intent in onCreate, defaulting to 1 (category list) when the extra is absent.
     */
    public int startMode;
    public PortalInfo portal;
    public BaseFragment currentFragment;
    /**
     * Set only in mode 3, so removeFragment can restore the screen that lies under the player.
     */
    public BaseFragment previousFragment;
    /**
     * Only checked for null, as the gate for mode 2; it is not passed to the archive fragment.
     */
    public LiveChannelWithEpg mLiveChannelWithEpg;

    static {
        String[] encoded = {"ScKit-a1676ee81a743bf0d532e8cc61f92d68", "ScKit-1b01849808a55f4ea366d92f0f8f66f7",
                "ScKit-da73b76073d2a037dcfd2d715dd24179", "ScKit-bbe645e92657983ede5e47a7b51d77c8",
                "ScKit-78e35c8bd29f8155900582480ca60c3dc84511bc264878ea1b963b267e409f7f",
                "ScKit-ae9b91b8002c12a94555b3053f2ace00c5564c696b577f2a4e115b594f5f7e01"};
        // Slots are filled out of order, but each of the six is assigned once before the array is
        // published.
        String[] decoded = new String[6];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        binObjAs = decoded;
    }

    /**
     * Mode 1 and mode 2 (with a channel) replace the screen, and mode 3 adds the player over it.
     * Any other mode, or mode 2 without a channel, leaves currentFragment as it was, so on the
     * first call from onCreate nothing is committed. str goes into the new fragment's arguments.
     */
    public void navigate(int mode, String str) {
        String string = Array.get(binObjAs, 0).toString();
        String string2 = Array.get(binObjAs, 1).toString();
        // Mode 3 stacks the player on top of the current fragment instead of replacing it
        boolean addOnTop = false;
        // The nesting puts mode 1 in the outer else branch and mode 2 in the middle else-if.
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    // Saved before overwriting so removeFragment can go back to it.
                    this.previousFragment = this.currentFragment;
                    if (Array.get(binObjAs, 2).toString().equalsIgnoreCase(Constants.variant)) {
                        this.currentFragment = LiveFragment2.newInstance(this.portal, false);
                    } else {
                        this.currentFragment = LiveFragment2.newInstance(this.portal, false);
                    }
                    addOnTop = true;
                }
            } else if (this.mLiveChannelWithEpg != null) {
                PortalInfo portal = this.portal;
                this.currentFragment = new ArchiveFragment();
                Bundle args = new Bundle();
                // The portal goes under key 1 and str under key 0, the same layout mode 1 uses.
                args.putParcelable(string2, portal);
                args.putString(string, str);
                this.currentFragment.setArguments(args);
            }
        } else {
            PortalInfo portal = this.portal;
            this.currentFragment = new LiveCategoryFragment();
            Bundle args = new Bundle();
            args.putParcelable(string2, portal);
            args.putString(string, str);
            this.currentFragment.setArguments(args);
        }
        if (this.currentFragment != null) {
            FragmentManager mFps = getSupportFragmentManager();
            FragmentTransaction transaction = mFps.beginTransaction();
            // The class name serves as the fragment tag.
            String name = this.currentFragment.getClass().getName();
            // add keeps the previous screen in the container under the player, while replace
            // removes it.
            if (addOnTop) {
                transaction.add(R.id.id01b7, this.currentFragment, name);
            } else {
                transaction.replace(R.id.id01b7, this.currentFragment, name);
            }
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = this.currentFragment;
        if (fragment != null) {
            if (fragment instanceof LiveCategoryFragment) {
                LiveCategoryFragment liveCategoryFragment = (LiveCategoryFragment) fragment;
                // Only tasks still RUNNING are cancelled with interruption, and empty slots are
                // skipped.
                for (int i = 0; i < liveCategoryFragment.loadTasks.length; i++) {
                    if (liveCategoryFragment.loadTasks[i] != null && liveCategoryFragment.loadTasks[i].getStatus() == AsyncTask.Status.RUNNING) {
                        liveCategoryFragment.loadTasks[i].cancel(true);
                    }

                }
            }
            BaseFragment fragment2 = this.currentFragment;
            if (fragment2 instanceof ArchiveFragment) {
                // Only slot 0 is checked, and it is cancelled whatever its status.
                if (((ArchiveFragment) fragment2).requestTasks[0] != null) {
                    ((ArchiveFragment) fragment2).requestTasks[0].cancel(true);
                }
            }
            BaseFragment fragment3 = this.currentFragment;
            // The player is removed without calling super, so the activity stays open and shows
            // the previous screen. Every other case falls through to the default back handling.
            if (fragment3 instanceof LiveFragment2) {
                removeFragment();
                return;
            }
        }
        super.onBackPressed();
    }

    public void removeFragment() {
        if (this.currentFragment != null) {
            FragmentManager mFps = getSupportFragmentManager();
            FragmentTransaction transaction = mFps.beginTransaction();
            transaction.remove(this.currentFragment);
            transaction.commit();
            // After removal the saved screen becomes current again, so later back and key handling
            // act on it.
            this.currentFragment = this.previousFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout001d);


        // The portal comes from key 1, the mode from key 3 (default 1) and the channel from key 5.
        this.portal = getIntent().getParcelableExtra(Array.get(binObjAs, 1).toString());
        this.startMode = getIntent().getIntExtra(Array.get(binObjAs, 3).toString(), 1);
        getIntent().getStringExtra(Array.get(binObjAs, 4).toString());
        this.mLiveChannelWithEpg = getIntent().getParcelableExtra(Array.get(binObjAs, 5).toString());
        // An empty string is passed, so mode 1 and mode 2 fragments receive "" under key 0.
        navigate(this.startMode, "");
    }


    /**
     * Handles D-pad up only on key-down. On the category list, when focus is on id01dc and
     * selectedIndex is 0, focus moves to the back button and the key is consumed. With
     * selectedIndex 3 the key passes to super. The archive case works the same way with id0268.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent event) {

        if (this.currentFragment instanceof LiveCategoryFragment) {
            LiveCategoryFragment liveCategoryFragment = (LiveCategoryFragment) this.currentFragment;
            Objects.requireNonNull(liveCategoryFragment);
            boolean focusChanged = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Checking getCurrentFocus for null keeps getId from being called when no view has
                // focus.
                if (i == KeyEvent.KEYCODE_DPAD_UP && liveCategoryFragment.portalHost.getCurrentFocus() != null) {
                    int currentFocusId = liveCategoryFragment.portalHost.getCurrentFocus().getId();
                    if (currentFocusId == R.id.id01dc && liveCategoryFragment.selectedIndex == 0) {
                        liveCategoryFragment.backButton.requestFocus();
                        focusChanged = true;
                    }
                }
            }
            if (focusChanged) {
                return true;
            }
        }

        // The focus is read from the fragment's own activity reference rather than from
        // portalHost.
        if (this.currentFragment instanceof ArchiveFragment) {
            ArchiveFragment channelFragment = (ArchiveFragment) this.currentFragment;
            Objects.requireNonNull(channelFragment);
            boolean focusChanged = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_DPAD_UP && channelFragment.activity.getCurrentFocus() != null) {
                    int currentFocusId = channelFragment.activity.getCurrentFocus().getId();
                    if (currentFocusId == R.id.id0268 && channelFragment.selectedIndex == 0) {
                        channelFragment.backButton.requestFocus();
                        focusChanged = true;
                    }
                }
            }
            if (focusChanged) {
                return true;
            }
        }
        return super.onKeyDown(i, event);
    }

}
