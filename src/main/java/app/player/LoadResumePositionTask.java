package app.player;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.evrevan.player.rebrands.connection.PlayerHostActivity;
import com.pablofury.neutro.R;

/**
 * Looks up a saved resume percentage off the main thread, then either asks the user whether to
 * resume or starts playback.
 */
public class LoadResumePositionTask extends AsyncTask<Void, Void, Void> {
    public final PlayerHostActivity player;
    public ResumeEpisode progressInfo;
    public ResumeVod resumeInfo;

    public LoadResumePositionTask(PlayerHostActivity player) {
        this.player = player;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Series records are checked first; the VOD lookup runs only for items that are not
        // series.
        if (this.player.mediaItem.seriesInfo != null) {
            ContentRepository repository = ContentRepository.getInstance(this.player.context);
            ResumeEpisode exoResumeRecord = this.player.exoResumeRecord;
            this.progressInfo = repository.database.getSearchDao().getResumeEpisode(exoResumeRecord.seriesId, exoResumeRecord.episodeId, exoResumeRecord.connectionId);
        } else if (this.player.mediaItem.vodInfo != null) {
            ContentRepository repository = ContentRepository.getInstance(this.player.context);
            ResumeVod vlcResumeRecord = this.player.vlcResumeRecord;
            this.resumeInfo = repository.database.getFolderDao().findByKey(vlcResumeRecord.connectionId, vlcResumeRecord.vodId);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // When no record is found, the player's existing resumePercent is kept as it was.
        if (this.progressInfo != null) {
            this.player.resumePercent = this.progressInfo.resumeAtPercentage;
        } else if (this.resumeInfo != null) {
            this.player.resumePercent = this.resumeInfo.resumeAtPercentage;
        }
        // A percentage of zero or less starts playback straight away, with no dialog.
        if (this.player.resumePercent > 0.0d) {
            Context context = this.player.context;
            ResumeDialogCallback callback = new ResumeDialogCallback(this);
            Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.layout006d);
            ((TextView) dialog.findViewById(R.id.id011b)).setText(context.getString(R.string.str0218));
            TextView messageView = (TextView) dialog.findViewById(R.id.id0119);
            TextView detailView = (TextView) dialog.findViewById(R.id.id011a);
            messageView.setText("Would you like to continue where you left?");
            detailView.setText("");
            TextView resetButton = (TextView) dialog.findViewById(R.id.id00a6);
            resetButton.setText(context.getString(R.string.str0222));
            TextView confirmButton = (TextView) dialog.findViewById(R.id.id0096);
            confirmButton.setText(context.getString(R.string.str0218));
            confirmButton.setOnClickListener(new ConfirmClickListener(callback, dialog));
            resetButton.setOnClickListener(new ResetClickListener(callback, dialog));
            // Passing -1 for width and height means MATCH_PARENT, so the dialog fills the window.
            dialog.getWindow().setLayout(-1, -1);
            dialog.show();
        } else {
            this.player.loadMedia();
        }
    }
}
