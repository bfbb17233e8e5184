package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evrevan.player.rebrands.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's preferences, reached through the AppSettings application.
 */
@RunWith(RobolectricTestRunner.class)
public class DataPreferencesTest {

    @Test
    public void recordingFolderPickedIsTheOneRecordingsUse() {
        CustomPreferences preferences = AppSettings.getInstance().getPreferences();
        assertTrue(preferences.getRecordingStoragePath().endsWith("/Neutro"));

        TextView pathView = new TextView(RuntimeEnvironment.getApplication());
        new PathSelectedCallback(pathView, RuntimeEnvironment.getApplication()).onPathSelected("/storage/recordings");

        assertEquals("/storage/recordings", AppSettings.getInstance().getPreferences().getRecordingStoragePath());
        assertEquals("/storage/recordings", pathView.getText().toString());
    }

    @Test
    public void vodAndSeriesDefaultToTheSameEngineAsLive() {
        CustomPreferences preferences = AppSettings.getInstance().getPreferences();
        assertTrue(preferences.isUseExoLive());
        assertEquals(preferences.isUseExoLive(), preferences.isUseExoVodSeries());
    }
}
