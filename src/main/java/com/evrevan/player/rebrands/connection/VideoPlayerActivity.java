package com.evrevan.player.rebrands.connection;

import app.player.UrlResolveTask;
import app.player.BaseActivity;
import app.player.PlayPauseClickListener;
import app.player.SurfaceClickListener;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fof.android.vlcplayer.utils.UtilMethodsV;
import com.pablofury.neutro.R;

import java.lang.reflect.Array;

import security.strings.kit.runtime.util.decoder.StringDecoder;

public class VideoPlayerActivity extends BaseActivity implements
        TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Entry 0 names the intent extra that holds the video URL; entry 1 is the text prepended to
     * that URL before resolution.
     */
    private static String[] lookupKeys = {
            StringDecoder.decode("ScKit-98ca4e282a6f91600f4f394a7232da8d"),
            StringDecoder.decode("ScKit-da5cb23a15c7cbd9f5001855c72bbca89641f35fb8051546d4e7128bb8eb4d867cf41b734b71cc317c3a369c286f74df")
    };

    public VideoPlayerActivity activity;
    /**
     * Wraps the TextureView's texture once it exists and is set on the player as its output.
     */
    public Surface surface;
    /**
     * URL that onResume prepares again when the player is not yet prepared.
     */
    public String pendingUrl;
    public String videoUrl;
    public RelativeLayout controlsLayout;
    public TextView positionText;
    public TextView durationText;
    public SeekBar seekBar;
    public ImageView playPauseButton;

    public MediaPlayer mediaPlayer;
    public ProgressBar progressBar;
    /**
     * Set only in onPrepared; it decides whether onPause pauses or resets and whether onResume
     * starts or prepares again.
     */
    public boolean prepared;
    /**
     * Two handlers are kept: uiHandler schedules the auto-hide and progressHandler the position
     * refresh, so removing one kind of callback never cancels the other.
     */
    public final Handler uiHandler = new Handler();
    public TextureView textureView;
    public final Handler progressHandler = new Handler();

    /**
     * Reposts itself every 1000 ms while the player exists, so the single post in onPrepared keeps
     * the labels ticking until onDestroy removes it.
     */
    public Runnable progressUpdater = new Runnable() {
        private static String[] progressKeys;

        @Override
        public void run() {
            if (mediaPlayer != null) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                long duration = mediaPlayer.getDuration();
                long halfDuration = duration / 2L;
                positionText.setText(UtilMethodsV.convertMiliToTime(currentPosition));
                durationText.setText(UtilMethodsV.convertMiliToTime(duration));
                // Max and progress are both in milliseconds, so a 90-minute video gives max
                // 5,400,000 and a seek bar value maps straight to a seekTo position; the int cast
                // holds durations up to about 24 days.
                seekBar.setMax((int) duration);
                seekBar.setProgress((int) currentPosition);
                long positionSeconds = currentPosition / 1000L;
                long halfDurationSeconds = duration / 2000L;
                progressHandler.postDelayed(progressUpdater, 1000L);
            }
        }
    };

    public Runnable hideControlsTask = new Runnable() {
        private static String[] hideKeys;

        @Override
        public void run() {
            controlsLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the pause icon while playing and the play icon otherwise; does nothing before the
     * player exists.
     */
    public final void updatePlayPauseIcon() {
        if (mediaPlayer != null) {
            playPauseButton.setImageResource(mediaPlayer.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Returning false makes MediaPlayer go on to call onCompletion, which closes the activity.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        // 701/702: buffering started/ended
        if (i == 701) progressBar.setVisibility(View.VISIBLE);
        else if (i == 702) progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Set before start so that a later onPause pauses this player rather than resetting it.
        prepared = true;
        progressBar.setVisibility(View.GONE);
        this.mediaPlayer.start();
        // Posted without delay so the labels fill in at once and then every second.
        progressHandler.post(progressUpdater);
        updatePlayPauseIcon();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout0033);
        activity = this;
        FrameLayout root = findViewById(R.id.id01b0);

        textureView = findViewById(R.id.id0424);
        progressBar = findViewById(R.id.id0376);
        controlsLayout = findViewById(R.id.id03b5);
        seekBar = findViewById(R.id.seeker);
        positionText = findViewById(R.id.id03da);
        durationText = findViewById(R.id.id03dd);
        TextView title = findViewById(R.id.id0476);
        playPauseButton = findViewById(R.id.id0099);

        textureView.setSurfaceTextureListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        textureView.setOnClickListener(new SurfaceClickListener(this));

        // Listeners are attached before any data source is set, so no preparation callback can be
        // missed.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnCompletionListener(this);

        videoUrl = getIntent().getStringExtra(Array.get(lookupKeys, 0).toString());
        if (videoUrl != null) {
            progressBar.setVisibility(View.VISIBLE);
            // The extra is appended to entry 1 and the combined string goes to UrlResolveTask; the
            // spinner made visible just above stays until onPrepared or a buffering-end event
            // hides it.
            String fullUrl = Array.get(lookupKeys, 1).toString() + videoUrl;
            UrlResolveTask task = new UrlResolveTask(this, this);
            task.enabled = true;
            task.execute(fullUrl);
        } else {
            // Without a URL there is nothing to play, so a message is shown and the activity
            // closes.
            Toast.makeText(activity, activity.getString(R.string.str01ff), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onBackPressed() {
        // The first back press only hides a visible control bar; a press while the bar is hidden
        // closes the activity.
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            controlsLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Reacts only to user drags while playing, so the updater's own setProgress calls, which
        // arrive with b false, never seek; dragging to 60000 seeks to one minute and restarts the
        // hide timer.
        if (b && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(i);
            resetHideTimer();
        }
    }

    public final void resetHideTimer() {
        // Removing first means repeated calls push the deadline out instead of queuing several
        // hides; the bar disappears 5000 ms after the last call.
        uiHandler.removeCallbacks(hideControlsTask);
        uiHandler.postDelayed(hideControlsTask, 5000L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // A D-pad key on a hidden bar only reveals it, focuses play/pause and is consumed;
                // with the bar already visible the key falls through to the default handling.
                if (controlsLayout.getVisibility() == View.GONE) {
                    controlsLayout.setVisibility(View.VISIBLE);
                    playPauseButton.requestFocus();
                    resetHideTimer();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // An unprepared player cannot be stopped, so it is reset rather than paused; onResume
            // restarts a prepared one and prepares again one whose URL is already resolved.
            if (prepared) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.reset();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        } else if (mediaPlayer != null && pendingUrl != null) {
            preparePlayer(pendingUrl);
        }
    }

    /** Hands the resolved URL to the player to prepare; a URL it refuses closes the activity. */
    public void preparePlayer(String url) {
        // Any exception from setting the source or preparing ends the activity rather than leaving
        // the spinner up.
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // The updater is removed before release because the player field stays non-null
            // afterwards, and the loop would otherwise keep querying the released player.
            progressHandler.removeCallbacks(progressUpdater);
            mediaPlayer.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        if (mediaPlayer != null) {
            // Video frames reach the TextureView only once this Surface is set on the player.
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {}

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}
}
