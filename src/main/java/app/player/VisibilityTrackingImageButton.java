/*
 * ImageButton that remembers the visibility set through setVisibility, so other code can change
 * what is shown without losing that value.
 */
package app.player;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityTrackingImageButton extends ImageButton {
    public int userVisibility;


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        this.userVisibility = visibility;
    }

    /**
     * Calls the superclass directly so the override does not record the change. For example, after
     * setVisibility(GONE), calling setVisibilityAndTrack(VISIBLE, false) shows the button, yet
     * getUserSetVisibility still returns GONE.
     */
    public final void setVisibilityAndTrack(int visibility, boolean track) {
        super.setVisibility(visibility);
        if (track) {
            this.userVisibility = visibility;
        }

    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    protected VisibilityTrackingImageButton() {
        super(null);
    }
}
