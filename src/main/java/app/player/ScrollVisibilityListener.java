package app.player;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollVisibilityListener extends OnChildViewHolderSelectedListener {
    /**
     * A one-element array shared with the caller, so the currently shown view survives between
     * scroll callbacks.
     */
    public final View[] currentView;

    public ScrollVisibilityListener(NumpadFragment playerMenuFragment, View[] views) {
        this.currentView = views;
    }

    // Hides the previously shown view, then shows the selected item's view after a second.
    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder child, int position, int subPosition) {
        View[] views = this.currentView;
        if (views[0] != null) {
            // The previously shown view is hidden at once, before the delayed
            // show.
            views[0].setVisibility(View.GONE);
        }
        // Assumes every child handed to this listener is a ChannelViewHolder; any other
        // holder fails the cast.
        views[0] = child == null ? null : ((ChannelAdapterHolder.ChannelViewHolder) child).itemView;
        if (views[0] == null) {
            return;
        }
        final View shown = views[0];
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view shows only after a 1000 ms delay on the handler's
                // thread.
                if (ScrollVisibilityListener.this.currentView[0] == shown) {
                    shown.setVisibility(View.VISIBLE);
                }
            }
        }, 1000L);
    }
}
