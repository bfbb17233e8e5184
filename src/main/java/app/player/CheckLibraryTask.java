package app.player;

import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.ConnectionsActivity;

/** Started when the connections screen is opened with its check flag: reports whether the player library file is there. */
public class CheckLibraryTask extends AsyncTask<Void, Void, Void> {
    public final ConnectionsActivity activity;

    public CheckLibraryTask(ConnectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // There is no background work. The check runs afterwards on the main thread, in
        // onPostExecute.
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        activity.checkIfLibExist(null);
    }
}
