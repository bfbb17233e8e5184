package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.pablofury.neutro.R;

/** A settings panel that shows its menu title (under "req_tag"); the panels the menus name without a class extend it. */
public class TextFragment extends BaseFragment {
    public TextView titleView;
    public TextView textView;
    public TextView button;

    public static TextFragment newInstance(String title) {
        return withTitle(new TextFragment(), title);
    }

    /**
     * Stores the title under "req_tag". The method is generic so that subclasses get their own
     * type back.
     */
    static <T extends BaseFragment> T withTitle(T fragment, String title) {
        Bundle args = new Bundle();
        args.putString("req_tag", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.text_panel, container, false);
        titleView = view.findViewById(R.id.panel_title);
        textView = view.findViewById(R.id.panel_text);
        button = view.findViewById(R.id.panel_button);
        // With no arguments the title is cleared rather than failing.
        titleView.setText(arguments != null ? arguments.getString("req_tag") : null);
        return view;
    }

    /** D-pad up on the panel's button goes back to SettingsPlayer's menu strip. */
    @Override
    public boolean handleUpKey() {
        View focus = requireActivity().getCurrentFocus();
        // Only the panel's button hands focus back, and only inside SettingsPlayer; anywhere else
        // the key is left for other handlers.
        if (focus != null && focus.getId() == R.id.panel_button && requireActivity() instanceof SettingsPlayer) {
            ((SettingsPlayer) requireActivity()).categoryGrid.requestFocus();
            // true marks the key as consumed.
            return true;
        }
        return false;
    }
}
