package app.player;

import android.widget.RadioGroup;

import com.evrevan.player.rebrands.AppSettings;

/** Stores the code of the picked language under "key_language_code", where LanguageFragment reads it back. */
public class LanguageCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageFragment owner;

    public LanguageCheckListener(LanguageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = owner.languageButtonIds.indexOf(checkedId);
        // An id not in the list, such as -1 when the check is cleared, stores nothing.
        if (index < 0) {
            return;
        }
        CustomPreferences prefs = AppSettings.getInstance().getPreferences();
        // languageButtonIds and languageCodes share indices.
        prefs.editor.putString("key_language_code", owner.languageCodes.get(index));
        prefs.editor.commit();
    }
}
