/*
 * Builds an ordered settings menu whose entries depend on this build's portal type and a feature
 * flag, shows it in a one-column leanback grid, and swaps a matching fragment into the shared
 * container as entries are chosen. onCreate must run first, because it sets the views, the
 * fragment manager and the self reference that the static selectItem and the key handler reach
 * through the activity. selectItem maps a title back to its fragment by comparing it with the same
 * string resources used to build the entries. The back key and the on-screen back button both
 * reopen PlayerActivity with the portal and finish this screen.
 */
package com.evrevan.player.rebrands.connection;

import app.player.AutomationSettingsFragment;
import app.player.BaseActivity;
import app.player.BaseFragment;
import app.player.CategoryFragment;
import app.player.Constants;
import app.player.FeatureFlags;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.player.HelpFragment;
import app.player.HomeFragment;
import app.player.LanguageFragment;
import app.player.LogFragment;
import app.player.MenuAdapter;
import app.player.MenuSelectionListener;
import app.player.ParentalControlFragment;
import app.player.PortalInfo;
import app.player.SelectionListener;
import app.player.SettingsFragment2;
import app.player.PlayerOptionsFragment;
import app.player.ShareFragment;
import app.player.TextFragment;
import app.player.UrlFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.LinkedHashMap;

import security.strings.kit.runtime.util.decoder.StringDecoder;

/**
 * Settings menu: a single-column grid of entries, each showing its fragment beside the list.
 */
public class SettingsMenuActivity extends BaseActivity implements View.OnClickListener{
    // Keys decoded at class load: 0 is a fragment argument key, 1 the portal extra key, 2 this build's portal type.
    private static String[] keys;

    public PortalInfo mediaSource;
    public FragmentManager fragmentHolder;
    public BaseFragment currentFragment;
    /**
     * Self reference set in onCreate; selectItem uses it to resolve string resources.
     */
    public SettingsMenuActivity activity;
    public VerticalGridView gridView;
    /**
     * Maps each entry title to its icon resource. onCreate assigns a LinkedHashMap, so iteration
     * follows insertion order.
     */
    public HashMap<String, Integer> items;
    public ImageView backButton;
    /**
     * Read by onKeyDown, where 0 stands for the first entry; as an int field it starts at 0.
     */
    public int selectedIndex;
    public TextView title;

    static {
        String[] encoded = {"ScKit-84580f7e1db50aa22d3cad10aa6fc9f9", "ScKit-1b01849808a55f4ea366d92f0f8f66f7",
                "ScKit-da73b76073d2a037dcfd2d715dd24179"};
        // As in the other activities, slots are filled by index, so the decode order has no
        // effect.
        String[] decoded = new String[3];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        keys = decoded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout002e);

        activity = this;
        backButton = (ImageView) findViewById(R.id.id0204);
        gridView = (VerticalGridView)  findViewById(R.id.id039f);
        title = (TextView) findViewById(R.id.id03e3);

        backButton.setOnClickListener(this);


        fragmentHolder = getSupportFragmentManager();
        mediaSource = (PortalInfo) getIntent().getParcelableExtra(s(Constants.portalKey));

        items = new LinkedHashMap<>();

        // Each guarded entry below is skipped when the portal type equals the named constant,
        // compared case-insensitively; for example, a type equal to Constants.restrictedPortal
        // drops the str01a1, str01ab, str01a7 and str01a2 entries, and one equal to
        // Constants.limitedPortal drops str01ac and str01a7.
        String portalType = Array.get(keys, 2).toString();
        if(!portalType.equalsIgnoreCase(Constants.restrictedPortal))items.put(activity.getString(R.string.str01a1),R.drawable.draw016d);
        items.put(activity.getString(R.string.str01a8),R.drawable.draw0169);
        if(!portalType.equalsIgnoreCase(Constants.limitedPortal))items.put(activity.getString(R.string.str01ac),R.drawable.draw0168);
        items.put(activity.getString(R.string.str01a9),R.drawable.draw0064);
        items.put(activity.getString(R.string.str01aa),R.drawable.draw011f);
        if(!portalType.equalsIgnoreCase(Constants.restrictedPortal))items.put(activity.getString(R.string.str01ab),R.drawable.draw016a);

        // Entries are keyed by title, so if two resources resolved to the same text, the later put
        // would replace the icon but keep the first entry's position.
        items.put(activity.getString(R.string.str0039),R.drawable.draw016b);
        if(!portalType.equalsIgnoreCase(Constants.restrictedPortal)&& !portalType.equalsIgnoreCase(Constants.limitedPortal))items.put(activity.getString(R.string.str01a7),R.drawable.draw0168);

        // The str01af entry depends only on FeatureFlags.helpEnabled, not on the portal type.
        if (FeatureFlags.helpEnabled) items.put(activity.getString(R.string.str01af),R.drawable.draw016c);
        items.put(activity.getString(R.string.str01a6),R.drawable.draw0167);
        if(!portalType.equalsIgnoreCase(Constants.restrictedPortal))items.put(activity.getString(R.string.str01a2),R.drawable.draw0165);
        if(!portalType.equalsIgnoreCase(Constants.noLogPortal))items.put(activity.getString(R.string.str01a0),R.drawable.draw0164);

        MenuAdapter adapter = new MenuAdapter(activity, items, new MenuSelectionListener(this));

        if(portalType.equalsIgnoreCase(Constants.basicPortal)) {

        }

        // One column makes the grid a plain vertical list, and position 0 starts selected.
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
        gridView.setSelectedPosition(0);
        gridView.setOnChildViewHolderSelectedListener(new SelectionListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens PlayerActivity with the portal under key 1 and then finishes this screen; a null
        // mediaSource is passed along as null.
        Intent intent = new Intent(activity,PlayerActivity.class);
        intent.putExtra(Array.get(keys, 1).toString(), mediaSource);
        startActivity(intent);
        finish();
    }

    // Moves focus from the first menu entry up to the back button.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a DPAD_UP press counts, while the focused view has id id01ca and selectedIndex is
        // 0. getCurrentFocus is checked for null before getId is called, returning true consumes
        // the key, and every other key goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() ==  R.id.id01ca && selectedIndex == 0) {
            backButton.requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Shows the entry's title and swaps in its fragment; an unknown title keeps the current fragment.
    public static void selectItem(SettingsMenuActivity activity, String selectedLanguage) {
        // The title view is updated even when no branch below matches.
        activity.title.setText(selectedLanguage);


        // Each branch compares against a string resolved now from resources, so matching follows
        // the current locale's text, just as the entries in onCreate do.
        if(selectedLanguage.equals(activity.activity.getString(R.string.str01a1))) {
            activity.currentFragment = HomeFragment.newInstance("");

        }else if(selectedLanguage.equals(activity.activity.getString(R.string.str01ac))){

            activity.currentFragment = new SettingsFragment2();

        }else if(selectedLanguage.equals(activity.activity.getString(R.string.str01ab))){

            activity.currentFragment = ParentalControlFragment.newInstance("");

        }  else if(selectedLanguage.equals(activity.activity.getString(R.string.str01a9))){

            activity.currentFragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            // CategoryFragment gets a single argument, an empty string under key 0.
            bundle.putString(Array.get(keys, 0).toString(), "");
            activity.currentFragment.setArguments(bundle);

        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01aa))){

            activity.currentFragment = new LanguageFragment();
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01a4))){

            // Text entries open a TextFragment built from the same string that identified them.
            activity.currentFragment = TextFragment.newInstance(activity.activity.getString(R.string.str01a4));
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str0039))){

            activity.currentFragment = TextFragment.newInstance(activity.activity.getString(R.string.str0039));
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01b0))){

            activity.currentFragment = TextFragment.newInstance(activity.activity.getString(R.string.str01b0));
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01a7))){

            activity.currentFragment = UrlFragment.newInstance(activity.activity.getString(R.string.str01a7),"");
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01af))){

            activity.currentFragment = HelpFragment.newInstance("");
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01a6))){

            activity.currentFragment = ShareFragment.newInstance(activity.activity.getString(R.string.str01a6));
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01a2))){

            activity.currentFragment = AutomationSettingsFragment.newInstance(activity.activity.getString(R.string.str01a2));
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01a8))){

            activity.currentFragment = PlayerOptionsFragment.newInstance(activity.activity.getString(R.string.str01a2),"");
        } else if(selectedLanguage.equals(activity.activity.getString(R.string.str01a0))){

            activity.currentFragment = LogFragment.newInstance(activity.activity.getString(R.string.str01a0));
        }

        // currentFragment is null only until some title has matched, and in that case nothing is
        // committed.
        if(activity.currentFragment!=null) {
            FragmentManager holder = activity.fragmentHolder;
            FragmentTransaction transactionHelper = holder.beginTransaction();
            // replace removes whatever the container holds, and no back stack entry is added, so
            // the back key doesn't step through earlier selections.
            transactionHelper.replace(R.id.id01b7, activity.currentFragment, activity.currentFragment.getClass().getName());
            // commit schedules the transaction for a later pass on the main thread rather than
            // running it at once, and it throws IllegalStateException if called after the
            // activity's state has been saved.
            transactionHelper.commit();
        }
    }

    @Override
    public void onClick(View v) {

            // Only the back button is handled here, and it takes the same path as the system back
            // key.
            if (v.getId() == R.id.id0204) {
                onBackPressed();
            }
    }

    public native String s(String value);
}
