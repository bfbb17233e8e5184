package app.player;

import android.content.Context;
import android.os.AsyncTask;

import com.evrevan.player.rebrands.connection.LoginActivity2;

import java.util.List;

/**
 * After a sync: reads the portal's live categories and their channels, each with its guide, from the database into
 * ChannelCache.groupsByKey (one list per category name), where the player and its overlays look them up.
 */
public class LoadEpgTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final PortalInfo portal;

    public LoadEpgTask(LoginActivity2 activity) {
        this.context = activity.getApplicationContext();
        this.portal = activity.playlist;
    }

    /** Fills ChannelCache.groupsByKey from the database; returns the category rows in their order. */
    public static List<LiveTVModel> fill(Context context, PortalInfo portal) {
        // Stays true while the fill runs. The finally below clears it even when a read throws.
        AppState.epgLoading = true;
        try {
            ContentRepository repository = ContentRepository.getInstance(context);
            List<LiveTVModel> categories = repository.getLiveCategories(portal.uid, true, false);
            // Cleared first, so categories gone since the last sync leave no lists behind.
            ChannelCache.groupsByKey.clear();
            for (LiveTVModel category : categories) {
                // Keyed by category name, so two categories with the same name keep only the later
                // one's channels.
                ChannelCache.groupsByKey.put(category.categoryName, repository.getLiveStreamsByCategory(portal.uid, category.categoryId));
            }
            return categories;
        } finally {
            AppState.epgLoading = false;
        }
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Without a portal nothing is read and the cache keeps its contents.
        if (portal != null) fill(context, portal);
        return null;
    }
}
