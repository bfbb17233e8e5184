package com.evrevan.player.rebrands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.evrevan.player.rebrands.AppSettings;
import com.pablofury.neutro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.player.DetailsLoadTask;
import app.player.DialogHelper;
import app.player.HomeFragment;
import app.player.LiveFragment;
import app.player.LoginResponse;
import app.player.ParentalCategoryTask;
import app.player.PortalInfo;
import app.player.UrlFragment;

/** The settings panels that read the database or the installed apps, and the PIN (lock) dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataPanelsTest {
    private static final String TITLE_KEY = "ScKit-84580f7e1db50aa22d3cad10aa6fc9f9";

    private static ContentDetailActivity open(int title) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ContentDetailActivity.class).putExtra(TITLE_KEY, context.getString(title));
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PortalInfo portal() {
        PortalInfo portal = new PortalInfo();
        portal.uid = 5;
        return portal;
    }

    @Test
    public void accountPanelShowsTheStoredAccountAndItsLoadStopsAtTheUnopenedDatabase() {
        ContentDetailActivity activity = open(R.string.str01a1);
        HomeFragment panel = (HomeFragment) activity.contentFragment;
        panel.controller = portal();
        DetailsLoadTask task = new DetailsLoadTask(panel);
        assertThrows(SQLiteException.class, task::doInBackground);

        LoginResponse account = new LoginResponse();
        account.userName = "demo";
        account.accountStatus = "Active";
        account.expiryDate = "N/A";
        account.createdAt = "null";
        account.maxConnection = "2";
        task.details = account;
        task.onPostExecute(null);
        assertEquals("demo", panel.titleView.getText().toString());
        assertEquals("Active", panel.descriptionView.getText().toString());
        assertEquals(activity.getString(R.string.str01e2), panel.durationView.getText().toString());
        assertEquals("N/A", panel.albumView.getText().toString());
        assertEquals("2", panel.yearView.getText().toString());

        // An empty expiry date is no date either.
        account.expiryDate = "";
        task.onPostExecute(null);
        assertEquals(activity.getString(R.string.str01e2), panel.durationView.getText().toString());
    }

    @Test
    public void categoryListsAndLockedCategoriesStopAtTheUnopenedDatabase() {
        ContentDetailActivity activity = open(R.string.str01a9);
        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.id01b8);
        live.source = portal();
        for (String type : new String[]{"live", "movie", "series"}) {
            live.contentType = type;
            assertThrows(SQLiteException.class, () -> live.new LoadItemsTask().doInBackground());
        }
        ParentalCategoryTask locked = new ParentalCategoryTask(activity, portal(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        assertThrows(SQLiteException.class, () -> locked.doInBackground(new Object[0]));
    }

    @Test
    public void playersPanelListsInstalledVideoAppsThenStopsAtTheHiddenDatePattern() {
        ContentDetailActivity activity = open(R.string.str01a7);
        Intent video = new Intent(Intent.ACTION_VIEW);
        video.setDataAndType(Uri.parse("file://"), "video/*");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.videoplayer";
        app.activityInfo.name = "Play";
        app.nonLocalizedLabel = "Example Player";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(video, app);

        UrlFragment panel = (UrlFragment) activity.contentFragment;
        UrlFragment.InstalledPlayersTask task = panel.new InstalledPlayersTask();
        task.loadInstalledPlayers();
        assertEquals(1, task.players.size());
        assertEquals("Example Player", task.players.get(0).playerName);
        assertEquals("org.example.videoplayer", task.players.get(0).packageName);
        assertThrows(LinkageError.class, () -> task.onPostExecute(null));
    }

    @Test
    public void pinDialogRefusesAWrongPinAndHandsOnTheRightOne() {
        ContentDetailActivity activity = open(R.string.str01aa);
        AppSettings.getInstance().getPreferences().editor.putString("key_parental_control_password", "2580").commit();
        String[] given = {null};
        DialogHelper.showPinDialog(activity, (dialog, pin) -> given[0] = pin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pin = dialog.findViewById(R.id.id011d);
        pin.setText("1111");
        dialog.findViewById(R.id.id0117).performClick();
        assertNull(given[0]);
        assertEquals(activity.getString(R.string.str01c7), ShadowToast.getTextOfLatestToast());
        pin.setText("2580");
        dialog.findViewById(R.id.id0117).performClick();
        assertEquals("2580", given[0]);
    }

    @Test
    public void downloadDialogRecordsUnderTheNameTyped() {
        ContentDetailActivity activity = open(R.string.str01aa);
        DialogHelper.showDownloadDialog(activity, "show.ts", "http://localhost/live.ts");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id015a)).setText("mine.ts");
        ((EditText) dialog.findViewById(R.id.id0158)).setText("5");
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent recording = shadowOf(activity).getNextStartedService();
        assertEquals("mine.ts", recording.getStringExtra("recoding_file_name"));
        assertEquals(5, recording.getIntExtra("minute", 0));
    }
}
