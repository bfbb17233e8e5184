package app.player;

import android.widget.CompoundButton;

import com.evrevan.player.rebrands.AppSettings;

/** Stores the EPG-download box (the automation-data flag DomainCheckTask reads). */
public class EpgCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public EpgCheckedListener(AutomationSettingsFragment owner) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Written on each toggle, with no separate save step.
        AppSettings.getInstance().getPreferences().setAutomationData(checked);
    }
}
