package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.VideoPlayerActivity;

/** A tap on VideoPlayerActivity's picture shows its controls (for 5 s) or hides them. */
public class SurfaceClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public SurfaceClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, such as INVISIBLE or GONE, counts as hidden, so a tap
        // shows the controls.
        if (activity.controlsLayout.getVisibility() == View.VISIBLE) {
            activity.controlsLayout.setVisibility(View.GONE);
        } else {
            activity.controlsLayout.setVisibility(View.VISIBLE);
            // The timer restarts only when the controls are shown, so the countdown runs from the
            // tap that revealed them.
            activity.resetHideTimer();
        }
    }
}
