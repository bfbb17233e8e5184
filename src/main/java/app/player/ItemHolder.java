package app.player;

import android.view.View;
import android.widget.TextView;

/** One programme cell of an EPG grid row. */
public class ItemHolder {
    public final TextView view;

    /**
     * One cell per programme of the row.
     */
    public ItemHolder(TextView view) {
        this.view = view;
    }
}
