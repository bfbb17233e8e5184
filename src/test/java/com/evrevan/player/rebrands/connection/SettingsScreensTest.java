package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.player.AutomationSettingsFragment;
import app.player.CategoryFragment;
import app.player.CustomPreferences;
import app.player.HelpFragment;
import app.player.HomeFragment;
import app.player.LanguageFragment;
import app.player.LiveFragment;
import app.player.LogFragment;
import app.player.ParentalControlFragment;
import app.player.PlayerOptionsFragment;
import app.player.SettingsFragment2;
import app.player.ShareFragment;
import app.player.TextFragment;
import app.player.UrlFragment;

/** The settings panels, each opened by its menu title in ContentDetailActivity, and the settings they store. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /** The title extra's key: the hidden token, undecoded, as the stand-in decoder hands it back to the screen. */
    private static final String TITLE_KEY = "ScKit-84580f7e1db50aa22d3cad10aa6fc9f9";

    /**
     * Returns the panel placed in the id01b7 container of a freshly started screen.
     */
    private static Fragment open(int title) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ContentDetailActivity.class).putExtra(TITLE_KEY, context.getString(title));
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.id01b7);
    }

    private static CustomPreferences prefs() {
        return AppSettings.getInstance().getPreferences();
    }

    @Test
    public void eachMenuTitleOpensItsPanel() {
        // titles and panels are parallel arrays in the same order. Three titles all open a
        // TextFragment.
        int[] titles = {R.string.str01a1, R.string.str01ac, R.string.str01ab, R.string.str01a9, R.string.str01aa, R.string.str01a4,
                R.string.str0039, R.string.str01b0, R.string.str01a7, R.string.str01af, R.string.str01a6, R.string.str01a2,
                R.string.str01a8, R.string.str01a0};
        Class<?>[] panels = {HomeFragment.class, SettingsFragment2.class, ParentalControlFragment.class, CategoryFragment.class,
                LanguageFragment.class, TextFragment.class, TextFragment.class, TextFragment.class, UrlFragment.class,
                HelpFragment.class, ShareFragment.class, AutomationSettingsFragment.class, PlayerOptionsFragment.class, LogFragment.class};
        for (int i = 0; i < titles.length; i++) {
            Fragment panel = open(titles[i]);
            assertEquals(panels[i], panel.getClass());
            assertEquals(View.VISIBLE, panel.getView().getVisibility());
        }
        // The category panel shows the live tab first.
        Fragment category = open(R.string.str01a9);
        // The live tab sits in the nested id01b8 container and is looked up through the activity.
        LiveFragment live = (LiveFragment) category.requireActivity().getSupportFragmentManager().findFragmentById(R.id.id01b8);
        assertEquals("live", live.contentType);
    }

    @Test
    public void menuScreensStopAtTheirNativeKeyMethod() {
        // Only create() runs, since the native call fails during onCreate.
        assertThrows(UnsatisfiedLinkError.class, () -> Robolectric.buildActivity(SettingsMenuActivity.class).create());
        assertThrows(UnsatisfiedLinkError.class, () -> Robolectric.buildActivity(SettingsPlayer.class).create());
    }

    @Test
    public void languagePanelStoresThePickedCodeAndShowsItNextTime() {
        LanguageFragment panel = (LanguageFragment) open(R.string.str01aa);
        // id0384 is checked when no code is stored. Picking id0385 stores "fr", and a new panel
        // checks id0385.
        assertEquals(R.id.id0384, panel.languageGroup.getCheckedRadioButtonId());
        panel.getView().findViewById(R.id.id0385).performClick();
        assertEquals("fr", prefs().prefs.getString("key_language_code", null));
        assertEquals(R.id.id0385, ((LanguageFragment) open(R.string.str01aa)).languageGroup.getCheckedRadioButtonId());
    }

    @Test
    public void automationRowsEachToggleTheirOwnSetting() {
        AutomationSettingsFragment panel = (AutomationSettingsFragment) open(R.string.str01a2);
        // The EPG row flips the EPG-download flag only.
        panel.epgLayout.performClick();
        assertEquals(false, prefs().getAutomationData());
        assertEquals(false, panel.epgCheckBox.isChecked());
        assertEquals(true, prefs().prefs.getBoolean("automation_epg", true));
        // The automation row flips the automatic-EPG flag only.
        panel.automationLayout.performClick();
        assertEquals(false, prefs().prefs.getBoolean("automation_epg", true));
        assertEquals(false, panel.automationCheckBox.isChecked());
        assertEquals(false, prefs().getAutomationData());
        // enableAllText sets getAutomationData back to true, and a reopened panel shows it in
        // automationCheckBox.
        panel.enableAllText.performClick();
        assertEquals(true, prefs().getAutomationData());
        assertEquals(true, ((AutomationSettingsFragment) open(R.string.str01a2)).automationCheckBox.isChecked());
    }

    @Test
    public void playerOptionRowsFlipTheirStoredFlags() {
        PlayerOptionsFragment panel = (PlayerOptionsFragment) open(R.string.str01a8);
        // The stored start-on-boot value is read first because the row flips it rather than
        // setting a fixed value.
        boolean boot = prefs().isStartOnBootUp();
        panel.getView().findViewById(R.id.id02b0).performClick();
        panel.getView().findViewById(R.id.id02c2).performClick();
        panel.getView().findViewById(R.id.id02d7).performClick();
        assertEquals(!boot, prefs().isStartOnBootUp());
        // id02c2 turns isUdz on and id02d7 turns isShowBufferingText off. A reopened panel shows
        // start-on-boot in shuffleCheckBox and isUdz in crossfadeCheckBox.
        assertEquals(true, prefs().isUdz());
        assertEquals(false, prefs().isShowBufferingText());
        PlayerOptionsFragment again = (PlayerOptionsFragment) open(R.string.str01a8);
        assertEquals(!boot, again.shuffleCheckBox.isChecked());
        assertEquals(true, again.crossfadeCheckBox.isChecked());
    }

    @Test
    public void parentalPanelSetsThePinRefusesAWrongOneAndOpensTheTabsForTheRightOne() {
        Context context = RuntimeEnvironment.getApplication();
        ParentalControlFragment first = (ParentalControlFragment) open(R.string.str01ab);
        // With no PIN stored, the panel opens on the set-PIN message.
        assertEquals(View.VISIBLE, first.messageContainer.getVisibility());
        first.passwordInput.setText("1234");
        first.confirmPasswordInput.setText("1235");
        first.saveButton.performClick();
        // A mismatched confirmation stores nothing and shows str00f4. A matching one stores "1234"
        // and opens the tabs at once.
        assertNull(prefs().getParentalControlPassword());
        assertEquals(context.getString(R.string.str00f4), ShadowToast.getTextOfLatestToast());
        first.confirmPasswordInput.setText("1234");
        first.saveButton.performClick();
        assertEquals("1234", prefs().getParentalControlPassword());
        assertEquals(View.VISIBLE, first.tabContainer.getVisibility());

        ParentalControlFragment later = (ParentalControlFragment) open(R.string.str01ab);
        // Once a PIN is stored, the panel asks for it instead. A wrong one (str0183) keeps the
        // tabs hidden.
        assertEquals(View.VISIBLE, later.passwordContainer.getVisibility());
        later.pinInput.setText("4321");
        later.confirmButton.performClick();
        assertEquals(context.getString(R.string.str0183), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, later.tabContainer.getVisibility());
        later.pinInput.setText("1234");
        later.confirmButton.performClick();
        assertEquals(View.VISIBLE, later.tabContainer.getVisibility());
        // The right PIN shows two tabs, the first titled str012d.
        assertEquals(2, later.tabLayout.getTabCount());
        assertEquals(context.getString(R.string.str012d), later.tabTitles.get(0));
    }
}
