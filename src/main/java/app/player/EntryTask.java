package app.player;

import android.os.AsyncTask;

/** Flips the hidden flag of the clicked category (every row of that category of the account), then redraws the list. */
public class EntryTask extends AsyncTask<Void, Void, Void> {
    public final LiveFragment host;
    public final BaseModel entry;

    public EntryTask(LiveFragment host, BaseModel entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Runs off the main thread, so the database write does not block the UI.
        ContentRepository repository = ContentRepository.getInstance(host.activity);
        if (entry instanceof LiveTVModel) {
            LiveTVModel model = (LiveTVModel) entry;
            // The model is flipped first, and the stored flag for the whole category is set to
            // match it.
            model.hidden = !model.hidden;
            ParentalControlTask.setFlag(repository, ((ChannelDao) repository.database.getTrackDao()).updateCategoryHiddenStatement, host.source.uid, model.categoryId, model.hidden);
        } else if (entry instanceof VodModel) {
            VodModel model = (VodModel) entry;
            model.hidden = !model.hidden;
            ParentalControlTask.setFlag(repository, ((VodDaoImpl) repository.database.getHistoryDao()).__preparedStmtOfHideCategory, host.source.uid, model.categoryId, model.hidden);
        } else if (entry instanceof SeriesModel) {
            SeriesModel model = (SeriesModel) entry;
            model.hidden = !model.hidden;
            ParentalControlTask.setFlag(repository, ((SeriesModelDao) repository.database.getQueueDao()).updateCategoryHiddenStatement, host.source.uid, model.categoryId, model.hidden);
        }
        // Entries of other types are left unchanged, but the list still redraws.
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        // The adapter may not exist yet; then there is nothing to redraw.
        if (host.adapter != null) {
            host.adapter.notifyDataSetChanged();
        }
    }
}
