/*
 * Settings panel with three boolean preferences, each shown by a checkbox and toggled by clicking
 * its row. The checkboxes are named shuffle, repeat and crossfade but mirror start-on-boot-up,
 * show-buffering-text and udz. onCreateView restores each box from the preferences, onClick flips
 * a preference and updates its box, and handleUpKey, which needs onCreate to have stored the
 * activity, hands focus back to the settings category grid.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.connection.SettingsPlayer;
import com.pablofury.neutro.R;

public class PlayerOptionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Keys under which newInstance stores its two strings and onCreate reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Bound to the start-on-boot-up preference, not to shuffle.
     */
    public CheckBox shuffleCheckBox;
    /**
     * Bound to the show-buffering-text preference.
     */
    public CheckBox repeatCheckBox;
    /**
     * Bound to the udz preference.
     */
    public CheckBox crossfadeCheckBox;

    public Activity activity;

    /**
     * Android recreates fragments through a public no-argument constructor, so values must go
     * through newInstance's arguments instead.
     */
    public PlayerOptionsFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PlayerOptionsFragment.
     */
    public static PlayerOptionsFragment newInstance(String param1, String param2) {
        PlayerOptionsFragment fragment = new PlayerOptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // setArguments must run before the fragment is attached, which holds here because the
        // fragment is newly created.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleUpKey reads this field, so calling it before onCreate throws a
        // NullPointerException.
        activity = getActivity();
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            arguments.getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.layout00a2, container, false);

        // Rows id02b0, id02c2 and id02d7 toggle start-on-boot-up, udz and show-buffering-text in
        // onClick.
        LinearLayout startOnBootLayout = (LinearLayout) rootView.findViewById(R.id.id02b0);
        LinearLayout udzLayout = (LinearLayout) rootView.findViewById(R.id.id02c2);
        LinearLayout showBufferingLayout = (LinearLayout) rootView.findViewById(R.id.id02d7);

        shuffleCheckBox = (CheckBox) rootView.findViewById(R.id.id00bf);
        repeatCheckBox = (CheckBox) rootView.findViewById(R.id.id00c0);
        TextView textView = (TextView) rootView.findViewById(R.id.id00a7);
        crossfadeCheckBox = (CheckBox) rootView.findViewById(R.id.id00c1);

        startOnBootLayout.setOnClickListener(this);
        udzLayout.setOnClickListener(this);
        showBufferingLayout.setOnClickListener(this);

        // Listeners are attached before the boxes are restored below, so any restore that changes
        // a box's state also fires its listener.
        shuffleCheckBox.setOnCheckedChangeListener(new StartOnBootListener(this));
        repeatCheckBox.setOnCheckedChangeListener(new RepeatCheckListener(this));
        crossfadeCheckBox.setOnCheckedChangeListener(new CrossfadeCheckListener(this));

        shuffleCheckBox.setChecked(AppSettings.getInstance().getPreferences().isStartOnBootUp());
        repeatCheckBox.setChecked(AppSettings.getInstance().getPreferences().isShowBufferingText());
        crossfadeCheckBox.setChecked(AppSettings.getInstance().getPreferences().isUdz());

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Each case reads the stored value, writes its opposite and sets the box to match; for
        // example, start-on-boot-up true becomes false and shuffleCheckBox is unchecked, which
        // also fires that box's listener if its state changes. Ids not listed are ignored.
        switch (view.getId()) {
            case R.id.id02b0:
                if (AppSettings.getInstance().getPreferences().isStartOnBootUp()) {
                    AppSettings.getInstance().getPreferences().setStartOnBootUp(false);
                    shuffleCheckBox.setChecked(false);
                } else {
                    AppSettings.getInstance().getPreferences().setStartOnBootUp(true);
                    shuffleCheckBox.setChecked(true);
                }
                break;
            case R.id.id02c2:
                if (AppSettings.getInstance().getPreferences().isUdz()) {
                    AppSettings.getInstance().getPreferences().setUdz(false);
                    crossfadeCheckBox.setChecked(false);
                } else {
                    AppSettings.getInstance().getPreferences().setUdz(true);
                    crossfadeCheckBox.setChecked(true);
                }
                break;
            case R.id.id02d7:
                if (AppSettings.getInstance().getPreferences().isShowBufferingText()) {
                    AppSettings.getInstance().getPreferences().setShowBufferingText(false);
                    repeatCheckBox.setChecked(false);
                } else {
                    AppSettings.getInstance().getPreferences().setShowBufferingText(true);
                    repeatCheckBox.setChecked(true);
                }
                break;
        }
    }

    /**
     * Moves focus to the SettingsPlayer categoryGrid and returns true only when the row with id02b0
     * has focus; otherwise focus is left unchanged. The host activity must be a SettingsPlayer, or the
     * cast throws a ClassCastException.
     */
    public boolean handleUpKey() {
        View view = activity.getCurrentFocus();
        // getCurrentFocus returns null when nothing has focus, and then the method returns false.
        if (view != null && view.getId() == R.id.id02b0) {
            ((SettingsPlayer) activity).categoryGrid.requestFocus();
            return true;
        }
        return false;
    }
}
