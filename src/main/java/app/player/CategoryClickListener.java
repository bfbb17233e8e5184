package app.player;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.PlaybackHostActivity;
import com.evrevan.player.rebrands.connection.SearchAllActivity;

/** A series found by SearchAllActivity opens in PlaybackHostActivity, with the search's portal. */
public class CategoryClickListener implements CategoryAdapter.ItemClickListener {
    public final SearchAllActivity activity;

    public CategoryClickListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, SeriesModel seriesModel, int position) {
        // Built on the activity's own context field.
        Intent intent = new Intent(activity.context, PlaybackHostActivity.class);
        // The opened screen reads these two keys, so renaming either one here breaks that screen;
        // the query parameters travel as the portal.
        intent.putExtra("series_model", seriesModel);
        intent.putExtra("portalInfoModel", activity.queryParams);
        activity.startActivity(intent);
    }
}
