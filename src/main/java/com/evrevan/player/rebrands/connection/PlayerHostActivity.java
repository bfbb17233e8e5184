package com.evrevan.player.rebrands.connection;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import app.player.BaseActivity;
import app.player.ContentRepository;
import app.player.LivePlayerView;
import app.player.LoadResumePositionTask;
import app.player.PlayerModel;
import app.player.ResumeEpisode;
import app.player.ResumeVod;

import com.pablofury.neutro.R;

/**
 * The full-screen player of films, episodes, catch-up programmes and the demo stream. Started with the extra
 * "player_model" (and "media_type" = "catchup" for the archive); films and episodes first look up their resume row
 * and ask whether to continue, then the stream URL and title go to the renderer. Leaving saves where playback stopped.
 */
public class PlayerHostActivity extends BaseActivity {
    public Context context;
    public PlayerModel mediaItem;
    public String mediaType;
    /** The resume row of the episode playing, or null. */
    public ResumeEpisode exoResumeRecord;
    /** The resume row of the film playing, or null. */
    public ResumeVod vlcResumeRecord;
    /** Where playback starts, in percent of the duration. */
    public double resumePercent;
    public LivePlayerView exoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        context = this;
        exoPlayer = findViewById(R.id.media_video);
        mediaItem = getIntent().getParcelableExtra("player_model");
        mediaType = getIntent().getStringExtra("media_type");
        if (mediaItem == null) {
            finish();
            return;
        }
        // This is a percentage, not a time: 25.0 on a 40-minute film starts at minute 10.
        resumePercent = mediaItem.resumePercentage;
        long connectionId = mediaItem.connectionUid;
        // An episode id takes precedence over a stream id. With neither, there is no resume row
        // and nothing is saved on pause.
        if (mediaItem.episodeId != null) {
            exoResumeRecord = new ResumeEpisode();
            exoResumeRecord.connectionId = connectionId;
            exoResumeRecord.seriesId = mediaItem.seriesId;
            exoResumeRecord.seasonId = mediaItem.seasonId;
            exoResumeRecord.episodeId = mediaItem.episodeId;
        } else if (mediaItem.streamId != null) {
            vlcResumeRecord = new ResumeVod();
            vlcResumeRecord.connectionId = connectionId;
            vlcResumeRecord.vodId = mediaItem.streamId;
        }
        // Catch-up and live content never resume; they, and items without a resume row, start
        // playing at once.
        if (!"catchup".equals(mediaType) && !mediaItem.isLiveContent && (exoResumeRecord != null || vlcResumeRecord != null)) {
            new LoadResumePositionTask(this).execute();
        } else {
            loadMedia();
        }
    }

    /** Hands the stream URL and title to the renderer; it seeks to resumePercent once the duration is known. */
    public void loadMedia() {
        ((TextView) findViewById(R.id.media_title)).setText(mediaItem.mediaName);
        final double percent = resumePercent;
        exoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Zero or a negative percentage plays from the start.
                if (percent > 0) {
                    // For example, a duration of 3,600,000 ms at 25% seeks to 900,000 ms.
                    exoPlayer.seekTo((int) (player.getDuration() * percent / 100));
                }
            }
        });
        exoPlayer.play(mediaItem.mediaUrl, mediaItem.mediaName);
    }

    @Override
    public void onPause() {
        super.onPause();
        int duration = exoPlayer.getDuration();
        // Nothing is saved before the duration is known, or when there is no resume row.
        if (duration <= 0 || (exoResumeRecord == null && vlcResumeRecord == null)) {
            return;
        }
        // For example, position 900,000 of 3,600,000 ms is stored as 25.0.
        final double percent = exoPlayer.getCurrentPosition() * 100.0 / duration;
        final ContentRepository repository = ContentRepository.getInstance(context);
        final ResumeEpisode episode = exoResumeRecord;
        final ResumeVod vod = vlcResumeRecord;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // vod is non-null in the else branch, because the check above returns when both
                // rows are null.
                if (episode != null) {
                    episode.resumeAtPercentage = percent;
                    repository.database.getSearchDao().upsert(episode);
                } else {
                    vod.resumeAtPercentage = percent;
                    repository.database.getFolderDao().upsert(vod);
                }
            }
        });
    }
}
