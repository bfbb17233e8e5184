package app.player;

import android.app.Dialog;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

/** The PIN of a locked channel was right: the channel plays in the selected cell of the multi-screen. */
public class LockedChannelCallback implements DialogResultListener {
    public final ProgramGuideActivity activity;
    public final LiveChannelWithEpg entry;
    public final String group;

    public LockedChannelCallback(ProgramGuideActivity activity, LiveChannelWithEpg entry, String group) {
        this.activity = activity;
        this.entry = entry;
        this.group = group;
    }

    @Override
    public void onResult(Dialog dialog, String pin) {
        // Reached only through the PIN dialog's result, which this class handles.
        activity.playInSelectedCell(entry, group);
    }
}
