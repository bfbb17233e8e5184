package app.player;

import com.evrevan.player.rebrands.connection.SettingsMenuActivity;

/** A click on a settings menu row shows that row's panel. */
public class MenuSelectionListener implements MenuAdapter.OnItemClickListener {
    public final SettingsMenuActivity activity;

    public MenuSelectionListener(SettingsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MenuAdapter.MenuViewHolder viewHolder, int position, String key) {
        // The position is stored on the activity before the panel for key is shown.
        activity.selectedIndex = position;
        SettingsMenuActivity.selectItem(activity, key);
    }
}
