/*
 * Wraps a ListView as a view holder and keeps a typed reference to it.
 */
package app.player;

import android.widget.ListView;

public class ListViewHolder extends ViewHolderBase {
    public final ListView listView;

    public ListViewHolder(ListView itemView) {
        super(itemView);
        this.listView = itemView;
    }
}
