package app.player;

import android.widget.CompoundButton;

import com.evrevan.player.rebrands.AppSettings;

/** Stores the automatic-EPG box under "automation_epg". */
public class AutomationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The owner is not kept. The box writes straight to the app preferences.
     */
    public AutomationCheckedListener(AutomationSettingsFragment owner) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        AppSettings.getInstance().getPreferences().setAutomationEpg(checked);
    }
}
