package app.player;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevan.player.rebrands.connection.ConnectionsActivity;

/** The connections screen and its outer list's layout manager, which the tiles act on. */
public class ConnectionSelectListener implements ConnectionsAdapter.ConnectionListener {
    public final ConnectionsActivity activity;
    public final LinearLayoutManager layoutManager;

    /**
     * Keeps the activity and the outer list's layout manager, so tile callbacks can act on both.
     */
    public ConnectionSelectListener(ConnectionsActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }
}
