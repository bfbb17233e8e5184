package app.player;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Catch-up categories: picking one loads its channels that have an archive into the channel list (the first, default
 * category stands for all of them); picking a channel opens its archive (mode 2 of the host).
 */
public class CategoryCallback implements CategoryAdapter2.OnItemSelectedListener, ChannelAdapter.ChannelClickListener {
    public final LiveCategoryFragment fragment;
    public final List<LiveTVModel> categories;
    public List<LiveChannelWithEpg> channels = new ArrayList<>();

    public CategoryCallback(LiveCategoryFragment fragment, List<LiveTVModel> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        fragment.selectedCategory = item.categoryName;
        // Cancels the earlier load, so a slow load for a previous pick cannot overwrite the list;
        // a cancelled AsyncTask skips onPostExecute.
        if (fragment.loadTasks[1] != null) {
            fragment.loadTasks[1].cancel(true);
        }
        // Slot 1 holds the running channel load; a new pick always replaces it.
        fragment.loadTasks[1] = new ChannelLoadTask(item).execute();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
        // Position indexes channels, the list the current adapter was built from, so both must be
        // replaced together.
        fragment.portalHost.mLiveChannelWithEpg = channels.get(position);
        // Mode 2 opens the chosen channel's archive.
        fragment.portalHost.navigate(2, "");
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, LiveTVModel item, int position) {
    }

    public class ChannelLoadTask extends AsyncTask<Void, Void, List<LiveChannelWithEpg>> {
        public final LiveTVModel category;

        public ChannelLoadTask(LiveTVModel category) {
            this.category = category;
        }

        @Override
        public List<LiveChannelWithEpg> doInBackground(Void... voids) {
            ContentRepository repository = ContentRepository.getInstance(fragment.portalHost);
            // The first default category id stands for all categories.
            boolean all = ContentRepository.defaultCategories[0].equals(category.categoryId);
            List<LiveChannelWithEpg> result = new ArrayList<>();
            for (LiveTVModel each : categories) {
                // For "all", every named category except the default one is gathered, so its
                // channels are not added twice; otherwise only the picked category, matched by
                // identity.
                if (all ? each.categoryName != null && !ContentRepository.defaultCategories[0].equals(each.categoryId) : each == category) {
                    for (LiveChannelWithEpg channel : repository.getLiveStreamsByCategory(fragment.portalInfo.uid, each.categoryId)) {
                        // Only channels whose archive flag is "1" are kept; a null flag is
                        // dropped.
                        if ("1".equals(channel.liveTVModel.tvArchive)) {
                            result.add(channel);
                        }
                    }
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(List<LiveChannelWithEpg> result) {
            // Set before the adapter, so clicks index the list that is shown.
            channels = result;
            fragment.channelGrid.setAdapter(new ChannelAdapter(fragment.portalHost, result, null, true, CategoryCallback.this));
            // An empty result hides the grid and shows the empty view instead.
            fragment.channelGrid.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
            fragment.emptyView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
