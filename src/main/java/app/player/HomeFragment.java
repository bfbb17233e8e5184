/*
 * Shows media details in text views with two buttons. In onCreate it takes its activity and media
 * controller from whichever of three host activity types holds it. onCreateView inflates the
 * layout, looks up the views, and hides the promo container for one flavor name. When a controller
 * was found, it starts a DetailsLoadTask with this fragment. handleUpKey moves focus to the host's
 * category grid, and the close button finishes the host activity.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrevan.player.rebrands.connection.ContentDetailActivity;
import com.evrevan.player.rebrands.connection.SettingsMenuActivity;
import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.pablofury.neutro.R;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;
    public Activity activity;

    /**
     * Stays null if the host is none of the three activity types; then no DetailsLoadTask is
     * started.
     */
    public PortalInfo controller;

    public TextView titleView;
    public TextView descriptionView;
    public TextView durationView;
    public TextView artistView;
    public TextView albumView;
    public TextView genreView;
    public TextView yearView;
    public TextView actionButton;
    public TextView closeButton;

    public LinearLayout promoContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the controller from the hosting activity
        if (getActivity() instanceof SettingsMenuActivity) {
            // SettingsMenuActivity supplies its mediaSource; the other two hosts supply their
            // mediaItem.
            activity = (SettingsMenuActivity) getActivity();
            controller = ((SettingsMenuActivity) activity).mediaSource;
        } else if (getActivity() instanceof SettingsPlayer) {
            activity = (SettingsPlayer) getActivity();
            controller = ((SettingsPlayer) activity).mediaItem;
        } else if (getActivity() instanceof ContentDetailActivity) {
            activity = (ContentDetailActivity) getActivity();
            controller = ((ContentDetailActivity) activity).mediaItem;
        }

        // Do arguments exist?
        Bundle args = this.arguments;
        if (args != null) {
            args.getString("req_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.layout009c, container, false);

        titleView = root.findViewById(R.id.id050f);
        descriptionView = root.findViewById(R.id.id0509);
        durationView = root.findViewById(R.id.id050c);
        promoContainer = root.findViewById(R.id.id02be);

        artistView = root.findViewById(R.id.id050d);
        albumView = root.findViewById(R.id.id050b);
        genreView = root.findViewById(R.id.id050a);
        yearView = root.findViewById(R.id.id050e);

        actionButton = root.findViewById(R.id.id04c3);
        closeButton = root.findViewById(R.id.id04c2);
        // Both buttons use this fragment as listener, but onClick only acts on the close button's
        // id, so clicks on the action button do nothing here.
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // A match on either flavor constant, ignoring case, hides the promo container; the two
        // checks read different constants.
        if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.flavorName)) {
            promoContainer.setVisibility(View.GONE);
        }
        if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.brandFlavorName)) {
            promoContainer.setVisibility(View.GONE);
        }

        // Load the details in the background
        if (controller != null) {
            (new DetailsLoadTask(this)).execute();
        }

        return root;
    }

    /**
     * Returns true only when the focused view has id id0035; focus then moves to the category
     * grid. Requires a SettingsPlayer host, because of the cast.
     */
    public boolean handleUpKey() {
        if (this.activity.getCurrentFocus() == null || this.activity.getCurrentFocus().getId() != R.id.id0035) {
            return false;
        }

        ((SettingsPlayer) this.activity).categoryGrid.requestFocus();
        return true;

    }

    public static HomeFragment newInstance(String args) {
        HomeFragment fragment = new HomeFragment();

        Bundle args_wrap = new Bundle();
        // Stored under "req_tag", the key onCreate reads back from the arguments.
        args_wrap.putString("req_tag", args);
        fragment.setArguments(args_wrap);

        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id04c2) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            requireActivity().finish();
        }
    }
}
