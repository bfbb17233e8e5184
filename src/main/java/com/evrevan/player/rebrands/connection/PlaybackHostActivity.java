/*
 * Reads a portal, a VOD item and a series model from the launching intent, keeps them in public
 * fields, and passes all three to a new MediaDetailFragment placed in the layout's container. The
 * static block must fill keys before onCreate runs, because every extra name and argument name is
 * read from it by index. Pressing back runs the default handling and then finishes the activity.
 */
package com.evrevan.player.rebrands.connection;

import app.player.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.player.MediaDetailFragment;
import app.player.PortalInfo;
import app.player.SeriesModel;
import app.player.VodModel;

import android.content.Intent;
import android.os.Bundle;

import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

/**
 * Hosts the media detail fragment and hands it the parcelables received in the intent.
 */
public class PlaybackHostActivity extends BaseActivity {
    // Keys decoded at class load; index 0 is both the intent extra and the argument key of the portal.
    private static String[] keys;

    /**
     * Set in onCreate from the intent's extras; each field stays null when its extra is missing.
     */
    public PortalInfo mediaSource;
    public VodModel videoItem;
    public SeriesModel extraInfo;
    public FragmentManager fragmentHolder;

    static {
        String[] encoded = {"ScKit-1b01849808a55f4ea366d92f0f8f66f7", "ScKit-665b8df195e9f408a04a3b7239f47d38",
                "ScKit-28eebfac601f1bae357347fda080c29d", "ScKit-df5fd297861e5912550f233ec57c5716",
                "ScKit-5e6e55abb5b0aa25e2f388bfe3527885"};
        // Each slot is assigned by index, so the order of the decode calls doesn't matter, only
        // the position of each key in the array.
        String[] decoded = new String[5];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        keys = decoded;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout0035);

        Intent intent = getIntent();
        // Held in a local because the same name is used again below as the portal's argument key
        // for the fragment.
        String portalKey = Array.get(keys, 0).toString();
        mediaSource = intent.getParcelableExtra(portalKey);
        // The casts expect a VodModel under key 1 and a SeriesModel under key 2; any other
        // Parcelable type there throws ClassCastException.
        videoItem = (VodModel) getIntent().getParcelableExtra(Array.get(keys, 1).toString());
        extraInfo = (SeriesModel) getIntent().getParcelableExtra(Array.get(keys, 2).toString());

        fragmentHolder = getSupportFragmentManager();
        FragmentTransaction transactionHelper = fragmentHolder.beginTransaction();

        PortalInfo portalInfo = this.mediaSource;
        VodModel videoItem = this.videoItem;
        SeriesModel extraInfo = this.extraInfo;

        MediaDetailFragment fragment = new MediaDetailFragment();
        Bundle args = new Bundle();
        // The VOD item and series model go into the fragment under keys 3 and 4, not the intent's
        // keys 1 and 2, while the portal keeps one name in both bundles.
        args.putParcelable(Array.get(keys, 3).toString(), videoItem);
        args.putParcelable(Array.get(keys, 4).toString(), extraInfo);
        args.putParcelable(portalKey, portalInfo);
        fragment.setArguments(args);

        // replace leaves only this fragment in the container, tagged with its class name so
        // findFragmentByTag can match it.
        transactionHelper.replace(R.id.id01b7, fragment, MediaDetailFragment.class.getName());
        transactionHelper.commit();
    }
}
