package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.SettingsPlayer;

/** Moving the selection along SettingsPlayer's menu strip shows the selected tile's panel. */
public class ItemSelectedListener extends OnChildViewHolderSelectedListener {
    public final SettingsPlayer activity;

    public ItemSelectedListener(SettingsPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Only menu tiles open a section; other holders and a null child are ignored.
        if (child instanceof MenuAdapter.MenuViewHolder) {
            // The tile's displayed title is what picks the panel.
            SettingsPlayer.showSection(activity, ((MenuAdapter.MenuViewHolder) child).titleView.getText().toString());
        }
    }
}
