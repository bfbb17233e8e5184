package app.player;

import android.os.AsyncTask;
import android.view.View;

/**
 * Deletes rows for the owner's media id off the main thread, then empties the shown list.
 */
public class LoadDetailsTask extends AsyncTask<Void, Void, Void> {

    public final ContentBrowseFragment owner;

    public LoadDetailsTask(ContentBrowseFragment owner) {
        this.owner = owner;
    }

    @Override
    public Void doInBackground(Void... unused) {

        ContentRepository db = ContentRepository.getInstance(owner.hostActivity);
        long mediaId = owner.media.id;

        LiveTvDatabase db2 = (LiveTvDatabase) db.database.getTrackDao();
        SupportSqlStatement stmt = db2.statementPool.acquire();
        // The finally block always ends the transaction and returns the statement to the pool,
        // even if the update throws.
        db2.db.beginTransaction();
        try {
            ((SupportStatementWrapper) stmt).delegate.bindLong(1, mediaId);
            stmt.executeUpdateDelete();
            db2.db.setTransactionSuccessful();
        }
        finally {
            db2.db.endTransaction();
            db2.statementPool.release(stmt);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        // The UI is cleared only when both the adapter and the list exist.
        if (owner.adapter != null && owner.items != null) {
            owner.items.clear();
            owner.adapter.notifyDataSetChanged();
            owner.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
