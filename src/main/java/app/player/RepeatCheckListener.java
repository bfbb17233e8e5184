package app.player;

import android.widget.CompoundButton;

import com.evrevan.player.rebrands.AppSettings;

/** Stores the buffering-text box. */
public class RepeatCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * owner is not kept; the box writes straight to the shared preferences.
     */
    public RepeatCheckListener(PlayerOptionsFragment owner) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Stored on every change.
        AppSettings.getInstance().getPreferences().setShowBufferingText(checked);
    }
}
