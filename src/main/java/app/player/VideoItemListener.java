/*
 * Listens to items in a poster list of MovieDetailFragment2. A click starts PlaybackHostActivity
 * with the fragment's portal info and the clicked VodModel as extras. A long click runs
 * VodLongClickTask on the item's view.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.connection.PlaybackHostActivity;

public class VideoItemListener implements PosterAdapter.ItemListener {

    public final MovieDetailFragment2 fragment;

    public VideoItemListener(MovieDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, VodModel model, int cid, View view) {
        Intent intent = new Intent(fragment.hostActivity, PlaybackHostActivity.class);
        intent.putExtra("portalInfoModel", fragment.portalInfo);
        intent.putExtra("vod_model", model);
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, VodModel model, int cid) {
        // new Void[0] passes an empty varargs array, so the task gets no execute parameters.
        new VodLongClickTask(fragment, holder.itemView, model, cid).execute(new Void[0]);
    }

}
