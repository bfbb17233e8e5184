package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.SettingsMenuActivity;

/** Moving the selection along the settings menu shows the selected row's panel and keeps its index. */
public class SelectionListener extends OnChildViewHolderSelectedListener {
    public final SettingsMenuActivity activity;

    public SelectionListener(SettingsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Other view holder types leave index and panel unchanged. The panel is chosen by the
        // row's visible title, so titles must match what selectItem expects.
        if (child instanceof MenuAdapter.MenuViewHolder) {
            activity.selectedIndex = position;
            SettingsMenuActivity.selectItem(activity, ((MenuAdapter.MenuViewHolder) child).titleView.getText().toString());
        }
    }
}
