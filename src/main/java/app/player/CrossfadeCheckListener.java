package app.player;

import android.widget.CompoundButton;

import com.evrevan.player.rebrands.AppSettings;

/** Stores the "UDZ" box. */
public class CrossfadeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The owner is not kept.
     */
    public CrossfadeCheckListener(PlayerOptionsFragment owner) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Saved on every change, with no confirm step.
        AppSettings.getInstance().getPreferences().setUdz(checked);
    }
}
