package app.player;

import android.content.Intent;
import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.LoginActivity2;

/**
 * After the live channels are stored: starts the guide download for the portal. The sync screen's own extras (the
 * portal under the key both screens share) are handed on to the download service.
 */
public class LoadEpgTask extends AsyncTask<Void, Void, Void> {
    public final LoginActivity2 activity;

    public LoadEpgTask(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Intent intent = new Intent().setClassName(activity, "com.evrevan.player.rebrands.services.EpgDownloadService");
        intent.putExtras(activity.getIntent());
        activity.startService(intent);
        return null;
    }
}
