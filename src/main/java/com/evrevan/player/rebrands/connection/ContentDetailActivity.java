/*
 * Shows one settings-style screen picked by a title passed in the launching intent. onCreate reads
 * the title and a PortalInfo extra, puts the title in the header, and matches it against localized
 * string resources to build one fragment. The fragment is added to the container with its class
 * name as tag, so a recreated activity finds and reuses the one the fragment manager restored
 * instead of adding a second. The system back key ends the activity outright.
 */
package com.evrevan.player.rebrands.connection;

import app.player.BackClickListener;
import app.player.UrlFragment;
import app.player.TextFragment;
import app.player.LanguageFragment;
import app.player.ParentalControlFragment;
import app.player.PortalInfo;
import app.player.HelpFragment;
import app.player.PlayerOptionsFragment;
import app.player.BaseActivity;
import app.player.LogFragment;
import app.player.ShareFragment;
import androidx.fragment.app.FragmentTransaction;
import app.player.BaseFragment;
import app.player.CategoryFragment;
import androidx.fragment.app.FragmentManager;
import app.player.SettingsFragment2;
import app.player.HomeFragment;
import app.player.AutomationSettingsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class ContentDetailActivity extends BaseActivity {

    /**
     * Intent extra keys, read by position: 0 names the title string and is also reused as the
     * CategoryFragment argument key, 1 names the PortalInfo parcelable, and 2 names a boolean
     * flag.
     */
    private static String[] lookupKeys = {
            StringDecoder.decode("ScKit-84580f7e1db50aa22d3cad10aa6fc9f9"),
            StringDecoder.decode("ScKit-1b01849808a55f4ea366d92f0f8f66f7"),
            StringDecoder.decode("ScKit-ed1bb50f47ae077e802c5038f928bdac4def2a57eb8867b84bfe851b509ca57b")
    };

    public ImageView backButton;
    /**
     * Reference to this instance, used to resolve string resources in the title comparisons.
     */
    public ContentDetailActivity activity;
    public FragmentManager fragmentManager;
    public TextView titleText;
    public String title;
    public PortalInfo mediaItem;
    /**
     * Fragment chosen from the title; it stays null when the title matches none of the known
     * strings, which leaves the container empty.
     */
    public BaseFragment contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout002f);
        activity = this;

        backButton = findViewById(R.id.id0204);
        titleText = findViewById(R.id.id03e3);
        backButton.setOnClickListener(new BackClickListener(this));
        fragmentManager = getSupportFragmentManager();

        title = getIntent().getStringExtra(Array.get(lookupKeys, 0).toString());
        mediaItem = getIntent().getParcelableExtra(Array.get(lookupKeys, 1).toString());
        getIntent().getBooleanExtra(Array.get(lookupKeys, 2).toString(), false);

        // A missing title skips both the header text and the fragment, so only the bare layout is
        // shown.
        if (title != null) {
            titleText.setText(title);

            // Each branch compares against the string resource in the current locale, so the
            // caller must pass that same localized text, and the first equal branch wins; for
            // example, a title equal to str01ac builds a SettingsFragment2.
            if (title.equals(activity.getString(R.string.str01a1))) {
                contentFragment = HomeFragment.newInstance("");
            } else if (title.equals(activity.getString(R.string.str01ac))) {
                contentFragment = new SettingsFragment2();
            } else if (title.equals(activity.getString(R.string.str01ab))) {
                contentFragment = ParentalControlFragment.newInstance("");
            } else if (title.equals(activity.getString(R.string.str01a9))) {
                contentFragment = new CategoryFragment();
                // CategoryFragment receives its argument under the same key as the title extra,
                // with an empty value.
                Bundle args = new Bundle();
                args.putString(Array.get(lookupKeys, 0).toString(), "");
                contentFragment.setArguments(args);
            } else if (title.equals(activity.getString(R.string.str01aa))) {
                contentFragment = new LanguageFragment();
            } else if (title.equals(activity.getString(R.string.str01a4)) || title.equals(activity.getString(R.string.str0039)) || title.equals(activity.getString(R.string.str01b0))) {
                // Three titles share TextFragment: resId starts at str01a4 and is switched to
                // whichever of the other two matched, so the fragment gets the text of the title
                // itself.
                int resId = R.string.str01a4;
                if (title.equals(activity.getString(R.string.str0039))) {
                    resId = R.string.str0039;
                } else if (title.equals(activity.getString(R.string.str01b0))) {
                    resId = R.string.str01b0;
                }
                contentFragment = TextFragment.newInstance(activity.getString(resId));
            } else if (title.equals(activity.getString(R.string.str01a7))) {
                contentFragment = UrlFragment.newInstance(activity.getString(R.string.str01a7), "");
            } else if (title.equals(activity.getString(R.string.str01af))) {
                contentFragment = HelpFragment.newInstance("");
            } else if (title.equals(activity.getString(R.string.str01a6))) {
                contentFragment = ShareFragment.newInstance(activity.getString(R.string.str01a6));
            } else if (title.equals(activity.getString(R.string.str01a2))) {
                contentFragment = AutomationSettingsFragment.newInstance(activity.getString(R.string.str01a2));
            } else if (title.equals(activity.getString(R.string.str01a8))) {
                contentFragment = PlayerOptionsFragment.newInstance(activity.getString(R.string.str01a2), "");
            } else if (title.equals(activity.getString(R.string.str01a0))) {
                contentFragment = LogFragment.newInstance(activity.getString(R.string.str01a0));
            }

            if (contentFragment != null) {
                FragmentManager holder = fragmentManager;
                // Fragments are tagged with their class name, so this finds an earlier instance of
                // the same type, such as one restored after a rotation.
                Object restored = holder.findFragmentByTag(contentFragment.getClass().getName());
                // Only on recreation with a restored BaseFragment is the fresh instance dropped
                // for the restored one; adding the fresh one as well would put two copies in the
                // container.
                if (savedInstanceState != null && restored instanceof BaseFragment) {
                    contentFragment = (BaseFragment) restored;
                } else {
                    FragmentTransaction transaction = holder.beginTransaction();
                    transaction.add(R.id.id01b7, contentFragment, contentFragment.getClass().getName());
                    transaction.commit();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes at once rather than popping a back stack, which the add transaction above never
        // joins.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
