package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.pablofury.neutro.R;

public class FocusFragment extends BaseFragment {
    public Activity activity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = getHostActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.layout00a7, container, false);
        ((TextView) view.findViewById(R.id.id048a)).setOnClickListener(new FragmentClickListener(this));
        return view;
    }

    /**
     * Returns true and moves focus to the host's category grid only when the focused view is this
     * fragment's button. Otherwise the back press is left to the caller. The cast assumes the host
     * is a SettingsPlayer.
     */
    public boolean handleUpKey() {
        if (this.activity.getCurrentFocus() == null || this.activity.getCurrentFocus().getId() != R.id.id048a) {
            return false;
        }
        ((SettingsPlayer) this.activity).categoryGrid.requestFocus();
        return true;
    }
}
