package app.player;

import android.view.View;

import com.evrevan.player.rebrands.connection.ProgramGuideActivity;

/** A multi-screen cell clicked: it becomes the selected cell and the channel panel opens for it. */
public class CellClickListener implements View.OnClickListener {
    public final ProgramGuideActivity activity;
    public final int cellId;

    public CellClickListener(ProgramGuideActivity activity, int cellId) {
        this.activity = activity;
        this.cellId = cellId;
    }

    @Override
    public void onClick(View view) {
        // The cell id is fixed at creation, so each cell needs its own listener.
        activity.selectChannel(cellId);
    }
}
