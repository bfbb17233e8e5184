package app.player;

import android.os.AsyncTask;

import androidx.room.SharedSQLiteStatement;

import com.evrevan.player.rebrands.connection.PlayerActivity;

/** Locks ("add_parental_control") or unlocks a live channel of the portal, then refreshes the player menu. */
public class ParentalControlTask extends AsyncTask<Void, Void, Void> {
    public final BaseFragment fragment;
    public final PlayerActivity activity;
    public final String action;
    public final LiveTVModel stream;

    public ParentalControlTask(BaseFragment fragment, String action, LiveTVModel stream) {
        this.fragment = fragment;
        // The fragment must belong to a PlayerActivity, or this cast throws ClassCastException.
        this.activity = (PlayerActivity) fragment.getActivity();
        this.action = action;
        this.stream = stream;
    }

    /** Writes one flag column through the given update statement (flag, connection, stream or category id). */
    public static void setFlag(ContentRepository repository, SharedSQLiteStatement pool, long portalId, String streamId, boolean value) {
        // The flag is stored as 1 or 0.
        repository.runUpdate(pool, value ? 1 : 0, portalId, streamId);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Any action other than add_parental_control unlocks.
        boolean lock = "add_parental_control".equals(action);
        ContentRepository repository = ContentRepository.getInstance(activity);
        setFlag(repository, ((ChannelDao) repository.database.getTrackDao()).updateParentalControlStatement, activity.channel.uid, stream.streamId, lock);
        // The in-memory model changes only after the database write.
        stream.parentalControl = lock;
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // The fragment may have been detached while the task ran; it is then left alone.
        if (fragment instanceof EpgFragment2 && fragment.isAdded()) {
            ((EpgFragment2) fragment).updateChannelInfo(activity.selectedItem);
        }
    }
}
