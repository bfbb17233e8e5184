/*
 * Runs a settings screen with a horizontal grid of labelled category icons, a title, a back button
 * and one content panel. onCreate binds the views, reads a PortalInfo from the launching intent
 * and fills an ordered label-to-icon map that drives the grid adapter. showSection takes a label,
 * sets it as the title, builds the matching fragment into currentPanel and swaps it into the panel
 * container. onKeyDown reads currentPanel to pass the D-pad up key to the shown panel before
 * default handling. showSection relies on fields set in onCreate, so it can only be used after
 * onCreate has run.
 */
package com.evrevan.player.rebrands.connection;

import app.player.UrlFragment;
import app.player.TextFragment;
import app.player.LanguageFragment;
import app.player.ParentalControlFragment;
import app.player.PortalInfo;
import app.player.HelpFragment;
import app.player.ItemSelectedListener;
import app.player.PlayerOptionsFragment;
import app.player.BaseActivity;
import app.player.LogFragment;
import app.player.ShareFragment;
import app.player.ProfileFragment;
import app.player.FeatureFlags;
import androidx.fragment.app.FragmentTransaction;
import app.player.BaseFragment;
import app.player.FocusFragment;
import androidx.fragment.app.FragmentManager;
import app.player.SettingsFragment2;
import app.player.Constants;
import app.player.DetailFragment;
import app.player.HomeFragment;
import app.player.MenuAdapter;
import app.player.MenuClickListener;
import app.player.AutomationSettingsFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.LinkedHashMap;

import security.strings.kit.runtime.util.decoder.StringDecoder;

/**
 * Acts as its own back-button click listener, and is passed as the context and owner to the grid
 * adapter and its listeners.
 */
public class SettingsPlayer extends BaseActivity implements View.OnClickListener {
    public HorizontalGridView categoryGrid;
    public FragmentManager fragmentManager;
    /**
     * Null until showSection first matches a label; after that it holds the last panel built,
     * which onKeyDown inspects.
     */
    public BaseFragment currentPanel;
    /**
     * One-element array whose string becomes the argument key for the Bundles that showSection
     * builds; it is decoded once, when the class is initialized.
     */
    private static String[] bundleKey = new String[]{StringDecoder.decode((new String[]{"ScKit-84580f7e1db50aa22d3cad10aa6fc9f9"})[0])};
    /**
     * Declared as a HashMap but created as a LinkedHashMap in onCreate, so the grid sees entries
     * in insertion order.
     */
    public HashMap<String, Integer> categoryIcons;
    public TextView titleView;
    public ImageView backButton;
    /**
     * Always this activity once onCreate runs; the static showSection reads string resources
     * through it, so it must not be called earlier.
     */
    public SettingsPlayer hostActivity;
    /**
     * Null if the launching intent lacks the extra.
     */
    public PortalInfo mediaItem;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.layout0030);
        this.hostActivity = this;
        this.backButton = (ImageView) findViewById(R.id.id0204);
        this.categoryGrid = (HorizontalGridView) findViewById(R.id.id039f);
        this.titleView = (TextView) findViewById(R.id.id03e3);
        this.backButton.setOnClickListener(this);
        // The back button starts with focus, while the grid separately marks position 0 as
        // selected.
        this.backButton.requestFocus();
        this.fragmentManager = getSupportFragmentManager();
        // The extra's key is passed through s before the lookup, so the intent must have been
        // filled using the same resulting key.
        this.mediaItem = (PortalInfo) getIntent().getParcelableExtra(s(Constants.portalExtraKey));
        // Re-putting an equal label replaces its icon but keeps its first position, so two
        // resources that resolve to the same text would show as one grid entry.
        this.categoryIcons = new LinkedHashMap();
        this.categoryIcons.put(this.hostActivity.getString(R.string.str01a1), Integer.valueOf(R.drawable.draw016d));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str01a8), Integer.valueOf(R.drawable.draw0169));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str0039), Integer.valueOf(R.drawable.draw016b));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str01b0), Integer.valueOf(R.drawable.draw016b));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str0059), Integer.valueOf(R.drawable.draw0134));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str01a7), Integer.valueOf(R.drawable.draw0168));
        // The help entry is inserted between the str01a7 and str01a6 entries, so the grid holds 12
        // entries with the flag on and 11 with it off, and every later entry moves by one
        // position.
        if (FeatureFlags.helpEnabled) {
            this.categoryIcons.put(this.hostActivity.getString(R.string.str01af), Integer.valueOf(R.drawable.draw016c));
        }
        this.categoryIcons.put(this.hostActivity.getString(R.string.str01a6), Integer.valueOf(R.drawable.draw0167));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str01a2), Integer.valueOf(R.drawable.draw0165));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str0027), Integer.valueOf(R.drawable.draw0143));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str0190), Integer.valueOf(R.drawable.draw0120));
        this.categoryIcons.put(this.hostActivity.getString(R.string.str01a0), Integer.valueOf(R.drawable.draw0164));
        // The adapter gets the finished map, so the help entry must be decided before this line.
        MenuAdapter menuAdapter = new MenuAdapter(this.hostActivity, this.categoryIcons, new MenuClickListener(this));
        this.categoryGrid.setAdapter(menuAdapter);
        // Position 0 is the str01a1 entry, the first one put into the map.
        this.categoryGrid.setSelectedPosition(0);
        this.categoryGrid.setOnChildViewHolderSelectedListener(new ItemSelectedListener(this));
    }

    /**
     * Matches str against resource strings in order, and the first equal branch wins. Each call
     * builds a new fragment rather than reusing the old one. str must not be null: setText accepts
     * null, but the equals call below would then throw a NullPointerException.
     */
    public static void showSection(SettingsPlayer player, String str) {
        player.titleView.setText(str);
        if (str.equals(player.hostActivity.getString(R.string.str01a1))) {
            player.currentPanel = HomeFragment.newInstance("");
        } else if (str.equals(player.hostActivity.getString(R.string.str01ac))) {
            player.currentPanel = new SettingsFragment2();
        } else if (str.equals(player.hostActivity.getString(R.string.str01ab))) {
            player.currentPanel = ParentalControlFragment.newInstance("");
        } else if (str.equals(player.hostActivity.getString(R.string.str01aa))) {
            player.currentPanel = new LanguageFragment();
        } else if (str.equals(player.hostActivity.getString(R.string.str01a4))) {
            player.currentPanel = TextFragment.newInstance(player.hostActivity.getString(R.string.str01a4));
        } else if (str.equals(player.hostActivity.getString(R.string.str0039))) {
            player.currentPanel = TextFragment.newInstance(player.hostActivity.getString(R.string.str0039));
        } else if (str.equals(player.hostActivity.getString(R.string.str01b0))) {
            player.currentPanel = TextFragment.newInstance(player.hostActivity.getString(R.string.str01b0));
        } else {
            // The remaining branches share the Bundle key, so it is read once here, before the
            // chain goes on.
            boolean equals = str.equals(player.hostActivity.getString(R.string.str0059));
            // Array.get returns element 0 through reflection as an Object, and toString gives back
            // the string itself.
            String key = Array.get(bundleKey, 0).toString();
            if (equals) {
                String title = player.hostActivity.getString(R.string.str0059);
                // This fragment is created with its constructor and gets its title through the
                // arguments Bundle rather than through a factory method.
                BaseFragment detailFragment = new DetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString(key, title);
                // Arguments must be set before the fragment is committed, which happens at the end
                // of this method.
                detailFragment.setArguments(bundle);
                player.currentPanel = detailFragment;
            } else if (str.equals(player.hostActivity.getString(R.string.str01a7))) {
                player.currentPanel = UrlFragment.newInstance(player.hostActivity.getString(R.string.str01a7), "");
            } else if (str.equals(player.hostActivity.getString(R.string.str01af))) {
                player.currentPanel = HelpFragment.newInstance("");
            } else if (str.equals(player.hostActivity.getString(R.string.str01a6))) {
                player.currentPanel = ShareFragment.newInstance(player.hostActivity.getString(R.string.str01a6));
            } else if (str.equals(player.hostActivity.getString(R.string.str01a2))) {
                player.currentPanel = AutomationSettingsFragment.newInstance(player.hostActivity.getString(R.string.str01a2));
            } else if (str.equals(player.hostActivity.getString(R.string.str01a8))) {
                player.currentPanel = PlayerOptionsFragment.newInstance(player.hostActivity.getString(R.string.str01a2), "");
            } else if (str.equals(player.hostActivity.getString(R.string.str0027))) {
                String title = player.hostActivity.getString(R.string.str0027);
                // Built the same way as the DetailFragment branch: title under the shared key in a
                // fresh Bundle.
                BaseFragment profileFragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString(key, title);
                profileFragment.setArguments(bundle);
                player.currentPanel = profileFragment;
            } else if (str.equals(player.hostActivity.getString(R.string.str0190))) {
                String title = player.hostActivity.getString(R.string.str0190);
                // Same argument pattern as the two branches above, using the str0190 text as the
                // title.
                BaseFragment focusFragment = new FocusFragment();
                Bundle bundle = new Bundle();
                bundle.putString(key, title);
                focusFragment.setArguments(bundle);
                player.currentPanel = focusFragment;
            } else if (str.equals(player.hostActivity.getString(R.string.str01a0))) {
                player.currentPanel = LogFragment.newInstance(player.hostActivity.getString(R.string.str01a0));
            }
        }
        // An unknown section keeps the current panel and shows it again
        if (player.currentPanel != null) {
            // replace removes whatever fragment sits in the panel container and adds the new one.
            // The tag is the class name, so a later lookup by tag finds the panel by its type.
            FragmentTransaction panelTransaction = player.fragmentManager.beginTransaction();
            BaseFragment baseFragment = player.currentPanel;
            panelTransaction.replace(R.id.id01b7, baseFragment, baseFragment.getClass().getName());
            // commit only schedules the change; it runs later on the main thread, and committing
            // after the activity state is saved throws IllegalStateException.
            panelTransaction.commit();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view registered to this listener
        // are ignored.
        if (view.getId() != R.id.id0204) {
            return;
        }
        // Routes through onBackPressed, so a back click and the hardware back key behave the same
        // way.
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 19 is the D-pad up key
        if (i == 19 && this.hostActivity.getCurrentFocus() != null) {
            // When focus is inside the category grid, up moves it to the back button, and the key
            // counts as consumed only if requestFocus succeeds.
            if (this.categoryGrid.getFocusedChild() != null) {
                return this.backButton.requestFocus();
            }
            // Each check passes the key to the panel only if it has that type; the first
            // handleUpKey that returns true consumes the key. A panel type not listed here, or one
            // whose handler returns false, reaches default handling.
            if (this.currentPanel != null) {
                if ((this.currentPanel instanceof HomeFragment) && ((HomeFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof SettingsFragment2) && ((SettingsFragment2) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof TextFragment) && ((TextFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof UrlFragment) && ((UrlFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof LogFragment) && ((LogFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof HomeFragment) && ((HomeFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof SettingsFragment2) && ((SettingsFragment2) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof ProfileFragment) && ((ProfileFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof AutomationSettingsFragment) && ((AutomationSettingsFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof DetailFragment) && ((DetailFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof ShareFragment) && ((ShareFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof PlayerOptionsFragment) && ((PlayerOptionsFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof TextFragment) && ((TextFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof ParentalControlFragment) && ((ParentalControlFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof FocusFragment) && ((FocusFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
                if ((this.currentPanel instanceof HelpFragment) && ((HelpFragment) this.currentPanel).handleUpKey()) {
                    return true;
                }
            }
        }
        // Also reached for every key other than up, so all other keys get the activity's default
        // behaviour.
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Declared native, so the JVM links it at call time, and a call throws UnsatisfiedLinkError if
     * no native library that provides it has been loaded.
     */
    public native String s(String str);

}
