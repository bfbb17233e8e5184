/*
 * Deletes the LiveHistory rows whose connection_id equals owner.media.uid on a background thread,
 * then empties the fragment's list on the UI thread and shows its empty-state text.
 */
package app.player;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.os.AsyncTask;
import android.view.View;

public class LoadDetailsTask extends AsyncTask<Void, Void, Void> {

    public final ContentBrowseFragment owner;

    public LoadDetailsTask(ContentBrowseFragment owner) {
        this.owner = owner;
    }

    @Override
    public Void doInBackground(Void... unused) {

        ContentRepository db = ContentRepository.getInstance(owner.hostActivity);
        long mediaId = owner.media.uid;

        SupportSQLiteStatement stmt = db.database.compileStatement("DELETE FROM LiveHistory WHERE connection_id = ?");
        // endTransaction in finally commits only when setTransactionSuccessful was reached; if the
        // delete throws, it is rolled back.
        db.database.beginTransaction();
        try {
            stmt.bindLong(1, mediaId);
            stmt.executeUpdateDelete();
            db.database.setTransactionSuccessful();
        }
        finally {
            db.database.endTransaction();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        // If adapter or items is still null, the rows are deleted but the screen is left
        // unchanged.
        if (owner.adapter != null && owner.items != null) {
            owner.items.clear();
            owner.adapter.notifyDataSetChanged();
            owner.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
