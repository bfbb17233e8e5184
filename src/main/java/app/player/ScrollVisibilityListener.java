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
            // 8 is View.GONE; the previously shown view is hidden at once, before the delayed
            // show.
            views[0].setVisibility(8);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Assumes every child handed to this listener is a ChannelViewHolder; any other
                // holder fails the cast.
                ScrollVisibilityListener.this.currentView[0] = ((ChannelAdapterHolder.ChannelViewHolder) child).itemView;
                // 0 is View.VISIBLE; the view shows only after a 1000 ms delay on the handler's
                // thread.
                ScrollVisibilityListener.this.currentView[0].setVisibility(0);
            }
        }, 1000L);
    }
}
