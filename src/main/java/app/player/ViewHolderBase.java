package app.player;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the app's lists; it adds nothing to RecyclerView.ViewHolder.
 */
public class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
