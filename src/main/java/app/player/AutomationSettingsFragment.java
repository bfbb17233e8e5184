/*
 * Settings screen with two toggle rows, each backed by a stored preference: the epg row stores the
 * automation-data flag and the automation row stores the "automation_epg" flag. Views are bound in
 * onCreateView, and each box starts from the stored value. Clicking a row flips both its box and
 * its preference, and the enable-all text turns both on. handleUpKey lets the host activity move
 * focus from the automation row up to its category grid.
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

public class AutomationSettingsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shows the "automation_epg" preference, not the automation-data flag.
     */
    public CheckBox automationCheckBox;
    public LinearLayout automationLayout;
    /**
     * Shows the automation-data preference, despite its name.
     */
    public CheckBox epgCheckBox;
    public LinearLayout epgLayout;
    /**
     * Cached in onCreate, so handleUpKey depends on onCreate having run first.
     */
    public Activity activity;
    public TextView enableAllText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = getActivity();
        Bundle arguments = this.arguments;
        if (arguments != null) {
            arguments.getString("req_tag");
        }
    }

    /**
     * Stores the tag under "req_tag", the key onCreate reads back from the arguments.
     */
    public static AutomationSettingsFragment newInstance(String str) {
        AutomationSettingsFragment automationSettingsFragment = new AutomationSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("req_tag", str);
        automationSettingsFragment.setArguments(bundle);
        return automationSettingsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout009f, viewGroup, false);
        this.epgLayout = (LinearLayout) inflate.findViewById(R.id.id02af);
        this.automationLayout = (LinearLayout) inflate.findViewById(R.id.id02ae);
        this.epgCheckBox = (CheckBox) inflate.findViewById(R.id.id00bc);
        this.automationCheckBox = (CheckBox) inflate.findViewById(R.id.id00bd);
        this.enableAllText = (TextView) inflate.findViewById(R.id.id04c4);
        this.enableAllText.setOnClickListener(this);
        this.epgLayout.setOnClickListener(this);
        this.automationLayout.setOnClickListener(this);
        // The listeners are attached before setChecked below, so a change from the unchecked
        // default reaches them during setup.
        this.epgCheckBox.setOnCheckedChangeListener(new EpgCheckedListener(this));
        this.automationCheckBox.setOnCheckedChangeListener(new AutomationCheckedListener(this));
        this.epgCheckBox.setChecked(AppSettings.getInstance().getPreferences().getAutomationData());
        // The default of true must match the one used in onClick, or a missing preference would
        // show one state and toggle from another.
        this.automationCheckBox.setChecked(AppSettings.getInstance().getPreferences().prefs.getBoolean("automation_epg", true));
        return inflate;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // If the flag was true, the box and preference both become false; otherwise both
            // become true.
            case R.id.id02af:
                if (AppSettings.getInstance().getPreferences().getAutomationData()) {
                    this.epgCheckBox.setChecked(false);
                    AppSettings.getInstance().getPreferences().setAutomationData(false);
                    return;
                }
                this.epgCheckBox.setChecked(true);
                AppSettings.getInstance().getPreferences().setAutomationData(true);
                return;
            // Reads the raw preference with a default of true, so the first click on a fresh
            // install turns it off.
            case R.id.id02ae:
                if (AppSettings.getInstance().getPreferences().prefs.getBoolean("automation_epg", true)) {
                    this.automationCheckBox.setChecked(false);
                    AppSettings.getInstance().getPreferences().setAutomationEpg(false);
                    return;
                }
                this.automationCheckBox.setChecked(true);
                AppSettings.getInstance().getPreferences().setAutomationEpg(true);
                return;
            // Writes both preferences before updating the boxes.
            case R.id.id04c4:
                AppSettings.getInstance().getPreferences().setAutomationData(true);
                AppSettings.getInstance().getPreferences().setAutomationEpg(true);
                this.epgCheckBox.setChecked(true);
                this.automationCheckBox.setChecked(true);
                return;
            default:
                return;
        }
    }

    /**
     * Returns false unless focus is on the automation row, leaving the key to default handling;
     * otherwise it moves focus to the host's category grid and consumes the key.
     */
    public boolean handleUpKey() {
        if (this.activity.getCurrentFocus() == null || this.activity.getCurrentFocus().getId() != R.id.id02ae) {
            return false;
        }
        // The cast assumes the hosting activity is a SettingsPlayer.
        SettingsPlayer playerActivity = (SettingsPlayer) this.activity;
        playerActivity.categoryGrid.requestFocus();
        return true;
    }
}
