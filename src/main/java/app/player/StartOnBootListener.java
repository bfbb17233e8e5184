/*
 * Saves a toggle's checked state as the "start_on_boot_up" preference each time it changes,
 * committing through the app-wide preferences editor.
 */
package app.player;

import android.widget.CompoundButton;

import com.evrevan.player.rebrands.AppSettings;

public class StartOnBootListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton b, boolean checked) {

        CustomPreferences prefs = AppSettings.getInstance().getPreferences();
        prefs.editor.putBoolean("start_on_boot_up", checked);
        prefs.editor.commit();

    }

    /**
     * The owner argument is not stored or used.
     */
    public StartOnBootListener(PlayerOptionsFragment owner) {}
}
