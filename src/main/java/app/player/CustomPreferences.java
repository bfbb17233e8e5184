/*
 * Stores the player's custom settings in one SharedPreferences file and exposes typed getters with
 * defaults and setters for them. The preferences and a single editor are both created in the
 * constructor, and every setter writes through that shared editor and commits at once. Several
 * defaults are computed on each read from static Constants fields or from external storage and the
 * app name, so they can change while a stored value stays fixed.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.pablofury.neutro.R;

public class CustomPreferences {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public CustomPreferences(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = context.getSharedPreferences("com.example.player_custom", 0);
        // Reused by all setters; each put is followed by its own commit, so no change waits for a
        // later call.
        this.editor = this.prefs.edit();
    }

    public int getAlc() {
        return this.prefs.getInt("alc", 0);
    }

    public boolean getAutomationData() {
        return this.prefs.getBoolean("automation_data", true);
    }

    public String getTimeShift() {
        // Stored as a string, so the default is the text "0", not the number zero.
        return this.prefs.getString("time_shift", String.valueOf(0));
    }

    public String getExternalStorageUri() {
        return this.prefs.getString("key_external_storage_uri", null);
    }

    public String getParentalControlPassword() {
        return this.prefs.getString("key_parental_control_password", null);
    }

    public boolean isUseExoLive() {
        boolean z = false;
        // Defaults to true only when neither the live player nor the default player equals
        // "HAXPlayerFlavor", ignoring case.
        if (!"HAXPlayerFlavor".equalsIgnoreCase(Constants.livePlayer) && !"HAXPlayerFlavor".equalsIgnoreCase(Constants.defaultPlayer)) {
            z = true;
        }
        // The default applies only while no value has been stored under this key.
        return this.prefs.getBoolean("use_exo_live", z);
    }

    /**
     * Like the live check, this defaults to true only when neither the VOD nor the default player
     * equals "HAXPlayerFlavor".
     */
    public boolean isUseExoVodSeries() {
        boolean z = !"HAXPlayerFlavor".equalsIgnoreCase(Constants.vodPlayer) && !"HAXPlayerFlavor".equalsIgnoreCase(Constants.defaultPlayer);
        return this.prefs.getBoolean("use_exo_vod_series", z);
    }

    public int getRetryInterval() {
        return this.prefs.getInt("ri", 0);
    }

    /**
     * The default path is the external storage root, then "/", then the app_name string resource;
     * it is rebuilt on every call.
     */
    public String getRecordingStoragePath() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        stringBuilder.append("/");
        stringBuilder.append(this.context.getString(R.string.app_name));
        return this.prefs.getString("key_recording_storage_path", stringBuilder.toString());
    }

    public boolean isShowBufferingText() {
        return this.prefs.getBoolean("show_buffering_text", true);
    }

    public String getSortBy() {
        return this.prefs.getString("key_sort_by", "Default");
    }

    public boolean isStartOnBootUp() {
        // Defaults to true only when the boot flavor equals "HAXPlayerFlavor"; unlike the player
        // checks, this comparison is case-sensitive.
        return this.prefs.getBoolean("start_on_boot_up", "HAXPlayerFlavor".equals(Constants.bootStartFlavor));
    }

    public String getStreamFormat() {
        return this.prefs.getString("stream_format", Constants.defaultStreamFormat);
    }

    public boolean isUdz() {
        return this.prefs.getBoolean("udz", false);
    }

    public void setAutomationData(boolean z) {
        this.editor.putBoolean("automation_data", z);
        // commit() writes synchronously and returns whether it succeeded; that result is ignored
        // here and in the other setters.
        this.editor.commit();
    }

    public void setAutomationEpg(boolean z) {
        this.editor.putBoolean("automation_epg", z);
        this.editor.commit();
    }

    public boolean shouldNavigateByProgram() {
        // Reads the same "dtTV" key that setDtTv writes.
        return this.prefs.getBoolean("dtTV", false);
    }

    public void setDtTv(boolean z) {
        this.editor.putBoolean("dtTV", z);
        this.editor.commit();
    }

    public void setFromPlayer(boolean z) {
        this.editor.putBoolean("from_player", z);
        this.editor.commit();
    }

    public void setSelectedFromFavorites(boolean z) {
        this.editor.putBoolean("selected_from_favorites", z);
        this.editor.commit();
    }

    public void setShowBufferingText(boolean z) {
        this.editor.putBoolean("show_buffering_text", z);
        this.editor.commit();
    }

    public void setToShowClassicFragment(boolean z) {
        this.editor.putBoolean("to_show_classic_fragment", z);
        this.editor.commit();
    }

    public void setUdz(boolean z) {
        this.editor.putBoolean("udz", z);
        this.editor.commit();
    }

    public void setStartOnBootUp(boolean z) {
        this.editor.putBoolean("start_on_boot_up", z);
        this.editor.commit();
    }
}
