package app.player;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.pablofury.neutro.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The home menu: live TV, movies, series, catch-up, reload, account switch, settings and exit; MenuClickHandler
 * routes each entry. Shown over the player (active: a selection restarts the player's hide timer) or stacked in the
 * catch-up flow.
 */
public class LiveFragment2 extends BaseFragment {
    public Context context;
    public PortalInfo portalInfoModel;
    public ProgressDialog progressDialog;
    public boolean active;
    public VerticalGridView menuGrid;

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static LiveFragment2 newInstance(PortalInfo portalInfo, boolean active) {
        LiveFragment2 fragment = new LiveFragment2();
        Bundle args = new Bundle();
        args.putParcelable("portalInfoModel", portalInfo);
        args.putBoolean("active", active);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Without arguments, portalInfoModel stays null and active stays false.
        if (arguments != null) {
            portalInfoModel = arguments.getParcelable("portalInfoModel");
            active = arguments.getBoolean("active");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_menu, container, false);
        menuGrid = view.findViewById(R.id.menu_grid);
        // A LinkedHashMap, so iteration follows the order of the puts below. Two equal titles
        // would keep the first slot and the later icon.
        HashMap<String, Integer> entries = new LinkedHashMap<>();
        entries.put(getString(R.string.str012d), R.drawable.draw0175);
        entries.put(getString(R.string.str0135), R.drawable.draw0147);
        entries.put(getString(R.string.str0134), R.drawable.draw0172);
        entries.put(getString(R.string.str012a), R.drawable.menu_catchup);
        entries.put(getString(R.string.str0132), R.drawable.menu_reload);
        entries.put(getString(R.string.str012e), R.drawable.menu_account);
        entries.put(getString(R.string.str0133), R.drawable.draw0163);
        entries.put(getString(R.string.str012c), R.drawable.menu_exit);
        // The check ignores case; when it matches, this entry comes last.
        if ("HAXPlayerFlavor".equalsIgnoreCase(Constants.flavorName)) {
            entries.put("Sports Guide", R.drawable.menu_sports);
        }
        menuGrid.setAdapter(new MenuAdapter(context, entries, new MenuClickHandler(this)));
        // Lets a selection in the grid restart the player's hide timer while the menu is shown
        // over the player.
        menuGrid.setOnChildViewHolderSelectedListener(new PlayerScrollListener(this));
        // Takes focus at once, so the remote's keys move through the menu.
        menuGrid.requestFocus();
        return view;
    }
}
