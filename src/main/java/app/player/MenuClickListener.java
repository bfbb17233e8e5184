package app.player;

import com.evrevan.player.rebrands.connection.SettingsPlayer;

/** A click on a SettingsPlayer menu tile shows that tile's panel. */
public class MenuClickListener implements MenuAdapter.OnItemClickListener {
    public final SettingsPlayer activity;

    public MenuClickListener(SettingsPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MenuAdapter.MenuViewHolder viewHolder, int position, String key) {
        // Only the tile's key picks the panel; the holder and position are not used.
        SettingsPlayer.showSection(activity, key);
    }
}
