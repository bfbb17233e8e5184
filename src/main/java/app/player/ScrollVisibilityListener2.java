/*
 * Shows the item view of the selected row after a one-second pause, hiding the view shown last
 * time on every selection change. The views array is kept by reference and slot 0 holds the view
 * currently shown, so the caller shares that state with the delayed task.
 */
package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollVisibilityListener2 extends OnChildViewHolderSelectedListener {
    public final View[] views;
    private final Handler handler = new Handler();

    public ScrollVisibilityListener2(final NumpadFragment s, final View[] array) {
        this.views = array;
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final int n, final int n2) {
        if (this.views[0] != null) {
            this.views[0].setVisibility(View.GONE);
        }
        // Dropping every pending post means quick scrolling shows only the last selection, 1000 ms
        // after it was made.
        handler.removeCallbacksAndMessages(null);
        if (viewHolder == null) {
            return;
        }
        // The Handler posts to the looper of the thread that created this listener; the cast assumes
        // every selected holder is a ChannelAdapterHolder.ChannelViewHolder.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                views[0] = ((ChannelAdapterHolder.ChannelViewHolder) viewHolder).itemView;
                views[0].setVisibility(View.VISIBLE);
            }
        }, 1000L);
    }
}
