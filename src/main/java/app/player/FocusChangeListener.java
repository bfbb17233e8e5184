package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

/** A multi-screen cell that takes the focus becomes the selected cell. */
public class FocusChangeListener implements View.OnFocusChangeListener {
    public final ProgramGuideActivity activity;
    public final int cellId;

    public FocusChangeListener(ProgramGuideActivity activity, int cellId) {
        this.activity = activity;
        this.cellId = cellId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus leaves the selection as it was.
        if (hasFocus) {
            // A static field, so the last focused cell is shared by all activity instances.
            ProgramGuideActivity.lastSelectedId = cellId;
        }
    }
}
