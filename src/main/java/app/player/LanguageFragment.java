/*
 * Lets the user choose the app language from a radio group of eight options, with the stored
 * choice checked when the view opens.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import java.util.Arrays;
import java.util.List;

public class LanguageFragment extends BaseFragment {
    public Activity activity;
    public RadioGroup languageGroup;
    /**
     * The button ids and languageCodes are parallel lists, so the button at index i stands for the
     * code at the same index. Edit both lists together.
     */
    public final List<Integer> languageButtonIds = Arrays.asList(Integer.valueOf(R.id.id0384), Integer.valueOf(R.id.id0388), Integer.valueOf(R.id.id0387), Integer.valueOf(R.id.id038a), Integer.valueOf(R.id.id0386), Integer.valueOf(R.id.id0385), Integer.valueOf(R.id.id038b), Integer.valueOf(R.id.id0389));
    public final List<String> languageCodes = Arrays.asList("en", "pt", "pl", "es", "de", "fr", "tr", "sl");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout0099, container, false);
        this.languageGroup = (RadioGroup) view.findViewById(R.id.id0380);
        // The stored key_language_code (default "en") is looked up in languageCodes, and its index
        // picks the button to check. For example, "es" is at index 3, so id038a is checked.
        this.languageGroup.check(this.languageButtonIds.get(this.languageCodes.indexOf(AppSettings.getInstance().getPreferences().prefs.getString("key_language_code", "en"))).intValue());
        // The listener is attached after the initial check, so restoring the saved choice does not
        // fire it.
        this.languageGroup.setOnCheckedChangeListener(new LanguageCheckListener(this));
        return view;
    }
}
