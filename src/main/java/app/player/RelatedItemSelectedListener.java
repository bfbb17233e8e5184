package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;

import java.util.List;

/** The focused film of MovieDetailFragment2's grid; in the HAX flavour its details fill the metadata panel. */
public class RelatedItemSelectedListener extends OnChildViewHolderSelectedListener {
    public final MovieDetailFragment2 fragment;
    public final List<VodModel> items;

    public RelatedItemSelectedListener(MovieDetailFragment2 fragment, List<VodModel> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Positions outside the list, negative ones included, are ignored.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Recorded in every flavour; the detail fetch below runs only in the HAX flavour.
        fragment.focusedIndex = position;
        if ("HAXPlayerFlavor".equals(Constants.flavor)) {
            VodModel item = items.get(position);
            fragment.titleText.setText(item.name);
            // Cancels the earlier fetch so a slow reply for a film already left behind cannot
            // overwrite the newer one.
            if (fragment.loadTask != null) {
                fragment.loadTask.cancel(true);
            }
            String url = CommonMethods.buildSignedUrl(fragment.portalInfo, "get_vod_info", item.streamId, "vod_id");
            fragment.loadTask = new ApiRequestTask(fragment.hostActivity, 11011, url, null, null, fragment.detailCallback).execute();
        }
    }
}
