package app.player;

import android.view.View;

/**
 * On each click, in this order: enables the dependent view according to the current availability,
 * flips the switch, reports the switch's new state, then saves the settings.
 */
public class ToggleClickListener implements View.OnClickListener {
    public final SettingsFragment3 owner;

    @Override
    public void onClick(final View view) {
        final SettingsFragment3 owner = this.owner;
        owner.dependentView.setEnabled(owner.getSettings().isAvailable());
        this.owner.switchView.toggle();
        final SettingsFragment3 owner2 = this.owner;
        owner2.onSwitchChanged(owner2.switchView);
        this.owner.saveSettings();
    }

    public ToggleClickListener(final SettingsFragment3 owner) {
        this.owner = owner;
    }
}
