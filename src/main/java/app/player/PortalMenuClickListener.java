package app.player;

import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The long-press menu of a saved portal: the first option deletes it and reloads the list, the other closes the menu. */
public class PortalMenuClickListener implements OptionAdapter.Listener {
    public final ConnectionSelectListener listener;
    public final ArrayList<String> options;
    public final PortalInfo portal;

    public PortalMenuClickListener(ConnectionSelectListener listener, ArrayList<String> options, PortalInfo portal) {
        this.listener = listener;
        this.options = options;
        this.portal = portal;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // The menu closes on every option, and a null window is skipped.
        if (listener.activity.popupWindow != null) {
            listener.activity.popupWindow.dismiss();
        }
        if (position == 0) {
            ContentRepository repository = ContentRepository.getInstance(listener.activity);
            PortalInfoDaoImpl dao = (PortalInfoDaoImpl) repository.database.getAlbumDao();
            // Only setTransactionSuccessful before endTransaction commits the delete. An exception
            // skips it, and the delete is rolled back.
            repository.database.beginTransaction();
            try {
                dao.deleteAdapter.handle(portal);
                repository.database.setTransactionSuccessful();
            } finally {
                repository.database.endTransaction();
            }
            // The delete runs on the calling thread. The list reloads on the thread pool only
            // after the delete has finished.
            listener.activity.new LoadConnectionsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
