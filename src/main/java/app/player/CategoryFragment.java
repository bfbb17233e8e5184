/*
 * Shows three tabs, each swapping a LiveFragment built with "live", "movie" or "series" into a
 * container of the host activity. onCreateView wires the tabs, fetches the host's fragment manager
 * and prepares the live fragment, then onViewCreated commits it, so the live list appears first.
 * Each later tab click builds a fresh fragment and commits a replace through showCategory.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrevan.player.rebrands.connection.ContentDetailActivity;
import com.evrevan.player.rebrands.connection.SettingsMenuActivity;
import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.pablofury.neutro.R;

public class CategoryFragment extends BaseFragment implements View.OnClickListener {
    public Activity activity;
    public FragmentManager host;
    public TextView liveTab;
    public TextView movieTab;
    public TextView seriesTab;
    public FragmentTransaction navigator;
    public LiveFragment category;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // activity stays null when the host is none of the three handled types.
        if (getHostActivity() instanceof SettingsMenuActivity) {
            this.activity = (SettingsMenuActivity) getHostActivity();
            PortalInfo accountInfo = ((SettingsMenuActivity) this.activity).mediaSource;
        } else if (getHostActivity() instanceof SettingsPlayer) {
            this.activity = (SettingsPlayer) getHostActivity();
            PortalInfo accountInfo2 = ((SettingsPlayer) this.activity).mediaItem;
        } else if (getHostActivity() instanceof ContentDetailActivity) {
            this.activity = (ContentDetailActivity) getHostActivity();
            PortalInfo accountInfo3 = ((ContentDetailActivity) this.activity).mediaItem;
        }
        Bundle bundle2 = this.arguments;
        // Arguments are optional; without them onCreate returns early.
        if (bundle2 == null) {
            return;
        }
        bundle2.getString("req_tag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.layout00a3, container, false);
        this.liveTab = (TextView) inflate.findViewById(R.id.id0296);
        this.movieTab = (TextView) inflate.findViewById(R.id.id031f);
        this.seriesTab = (TextView) inflate.findViewById(R.id.id03e7);
        this.liveTab.setOnClickListener(this);
        this.movieTab.setOnClickListener(this);
        this.seriesTab.setOnClickListener(this);
        // The activity's fragment manager is used, not a child manager, so the replaced container
        // belongs to the host layout.
        this.host = getHostActivity().getSupportFragmentManager();
        this.category = LiveFragment.newInstance("live");
        return inflate;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id0296) {
            this.category = LiveFragment.newInstance("live");
            showCategory();
        } else if (view.getId() == R.id.id031f) {
            this.category = LiveFragment.newInstance("movie");
            showCategory();
        } else if (view.getId() == R.id.id03e7) {
            this.category = LiveFragment.newInstance("series");
            showCategory();
        }
    }

    /**
     * Needs host and category, which onCreateView sets; each call opens and commits its own
     * transaction, and replace removes whatever fragment the container held.
     */
    public void showCategory() {
        this.navigator = this.host.beginTransaction();
        this.navigator.replace(R.id.id01b8, this.category, null);
        this.navigator.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView, so the live fragment prepared there shows without a click.
        showCategory();
    }
}
