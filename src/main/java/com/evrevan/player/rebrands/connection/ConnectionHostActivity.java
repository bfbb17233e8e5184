/*
 * ConnectionHostActivity shows a series screen in container id01b7 once both a SeriesInfo and a
 * PortalInfo arrive in the intent. The build variant chooses SeriesDetailFragment2 or
 * SeriesFragment. Key presses go to that fragment's up-key handler first. Any exception during
 * setup goes to CommonMethods.reportCrash instead of propagating out of onCreate.
 */
package com.evrevan.player.rebrands.connection;

import app.player.BaseActivity;
import app.player.BaseFragment;
import app.player.Constants;
import app.player.SeriesFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.player.PortalInfo;
import app.player.SeriesInfo;
import app.player.SeriesDetailFragment2;

import android.os.Bundle;
import android.view.KeyEvent;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class ConnectionHostActivity extends BaseActivity {
    /**
     * Six keys: entry 0 is compared with the variant, 1 and 2 are argument keys, 3 is an intent
     * key, and 4 and 5 go to the crash report.
     */
    private static final String[] binObjArr;
    public ConnectionHostActivity activity;
    public PortalInfo connection;
    public BaseFragment fragment;
    public FragmentManager fragmentManager;
    public SeriesInfo payload;

    static {
        String[] encoded = {"ScKit-da73b76073d2a037dcfd2d715dd24179", "ScKit-bac00b4742834f56397bf63d6746afc8",
                "ScKit-1b98b483915a4a7740799de513c1a2b1", "ScKit-9efb72ba411e7b5cc2f55c241bc7d48c",
                "ScKit-12cbdb71088471a43689beb3694f35cdf3ad98bb7b050fe5f6575cdd47bf5751",
                "ScKit-11566bbbdb7a63fc214ada5b7b5b9c75"};
        String[] decoded = new String[6];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        binObjArr = decoded;
    }

    /**
     * Needs fragmentManager to be set, which onCreate does before calling this. It replaces
     * whatever is in the container.
     */
    public final void showFragment() {

        FragmentManager mFps = this.fragmentManager;
        FragmentTransaction transaction = mFps.beginTransaction();
        // A build whose variant matches entry 0 gets SeriesDetailFragment2. Every other build gets
        // SeriesFragment.
        if (Array.get(binObjArr, 0).toString().equals(Constants.variant)) {
            this.fragment = new SeriesDetailFragment2();
            Bundle args = new Bundle();
            // Both arguments are empty strings. Neither payload nor connection goes into the
            // bundle.
            args.putString(Array.get(binObjArr, 2).toString(), "");
            args.putString(Array.get(binObjArr, 1).toString(), "");
            this.fragment.setArguments(args);
        } else {
            this.fragment = new SeriesFragment();
            Bundle args = new Bundle();
            args.putString(Array.get(binObjArr, 2).toString(), "");
            args.putString(Array.get(binObjArr, 1).toString(), "");
            this.fragment.setArguments(args);
        }
        transaction.replace(R.id.id01b7, this.fragment, this.fragment.getClass().getName());
        transaction.commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout002d);

        // The self-reference is what the catch block passes to reportCrash.
        activity = this;
        try {
            payload = getIntent().getParcelableExtra(Array.get(binObjArr, 3).toString());
            connection = getIntent().getParcelableExtra(o(Constants.portalKey));
            // Assigned before the null check, so it is set even when no screen is shown.
            fragmentManager = getSupportFragmentManager();
            // If either extra is missing, the container stays empty and nothing is reported.
            if (payload == null || connection == null) {
                return;
            }
            showFragment();
        } catch (Exception e) {CommonMethods.reportCrash(activity, e, Array.get(binObjArr, 4).toString(),Array.get(binObjArr, 5).toString());
        }
    }


    // Resolves the intent extra key for the portal in native code
    public native String o(String p0);





    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Each handler gets only the key code and returns true to consume it. A false result falls
        // through to the default handling.
        if (this.fragment != null) {
            BaseFragment fragment = this.fragment;
            if ((fragment instanceof SeriesDetailFragment2) && ((SeriesDetailFragment2) fragment).handleDpadUp(i)) {
                return true;
            }
            BaseFragment fragment2 = this.fragment;
            if ((fragment2 instanceof SeriesFragment) && ((SeriesFragment) fragment2).handleUpKey(i)) {
                return true;
            }
        }
        return super.onKeyDown(i, event);
    }



}
