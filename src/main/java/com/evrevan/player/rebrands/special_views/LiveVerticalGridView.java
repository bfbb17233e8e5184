package com.evrevan.player.rebrands.special_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The leanback vertical grid of the live lists, which can loop: with loop on, D-pad down on the last row goes to
 * the first one and D-pad up on the first row goes to the last one.
 */
public class LiveVerticalGridView extends VerticalGridView {
    private boolean loop;

    public LiveVerticalGridView(Context context) {
        super(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        // Only key-down is wrapped. Key-up, a null adapter and an empty list go to the grid
        // unchanged.
        if (loop && adapter != null && adapter.getItemCount() > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            int last = adapter.getItemCount() - 1;
            int position = getSelectedPosition();
            // Returning true consumes the key, so the grid does not also move focus out of the
            // list.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && position == last) {
                setSelectedPosition(0);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && position == 0) {
                setSelectedPosition(last);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
