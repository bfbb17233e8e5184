package app.player;

import android.view.View;

/** FocusFragment's button. The first commit gives this button no action, so the click does nothing. */
public class FragmentClickListener implements View.OnClickListener {
    /**
     * Only held by this listener; onClick never reads it.
     */
    public final FocusFragment owner;

    public FragmentClickListener(FocusFragment owner) {
        this.owner = owner;
    }

    /**
     * The body is empty, so a click changes nothing on the owner.
     */
    @Override
    public void onClick(View view) {
    }
}
