package app.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrevan.player.rebrands.AppSettings;
import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.evrevan.player.rebrands.connection.ProgramGuideActivity;
import com.pablofury.neutro.R;

import java.util.HashMap;

public class VideoPlayerFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, TextureView.SurfaceTextureListener, View.OnClickListener {

    public MediaPlayer mediaPlayer;
    public Surface surface;
    public int containerId;
    public TextureView textureView;
    public LiveChannelWithEpg channel;
    public FrameLayout placeholderContainer;
    public TextView statusText;
    public ProgressBar progressBar;
    public ProgramGuideActivity activity;

    public VideoPlayerFragment() {
        new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ProgramGuideActivity) getActivity();
        if (arguments != null) {
            containerId = arguments.getInt("container_id");
            channel = arguments.getParcelable("liveChannelWithEpgModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout0093, container, false);
        textureView = v.findViewById(R.id.id0424);
        placeholderContainer = v.findViewById(R.id.id01ba);
        statusText = v.findViewById(R.id.id0155);
        progressBar = v.findViewById(R.id.id030d);

        mediaPlayer = new MediaPlayer(); // initialize player

        textureView.setSurfaceTextureListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);

        if (channel == null) {
            placeholderContainer.setVisibility(View.VISIBLE);
            textureView.setVisibility(View.GONE);
        } else {
            placeholderContainer.setVisibility(View.GONE);
            textureView.setVisibility(View.VISIBLE);
        }

        return v;
    }

    @Override
    public void onDestroy() {

        destroyed = true;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);

        mediaPlayer.setSurface(surface);
        if (channel == null) {
            return;
        }

        if (channel != null) {
            LiveTVModel liveTVModel = channel.liveTVModel;
            String uriStr;
            if (liveTVModel.streamUrl.contains("http")) {
                uriStr = liveTVModel.streamUrl;
            } else {

                final CustomPreferences preferences = AppSettings.getInstance().getPreferences();
                uriStr = CommonMethods.buildRequestUrl(activity.launchRequest, "live", liveTVModel.streamUrl, preferences.getStreamFormat());
            }
            HashMap<String, String> headers = new HashMap<>();
            if (uriStr != null && mediaPlayer != null) {
                try {
                    mediaPlayer.setDataSource(activity, Uri.parse(uriStr), headers);
                    mediaPlayer.prepareAsync();
                    progressBar.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {

        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                progressBar.setVisibility(View.GONE);
                break;
        }

        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        this.mediaPlayer.start();

        if (containerId == ProgramGuideActivity.PRIMARY_CONTAINER_ID) {
            this.mediaPlayer.setVolume(1f, 1f);
        } else {
            this.mediaPlayer.setVolume(0f, 0f);
        }
    }
}
