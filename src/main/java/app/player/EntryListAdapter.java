/*
 * Binds category entries (VOD, live TV and series models) to RecyclerView rows. Each row shows the
 * category name, a thumbnail chosen by model type and a check marker that follows the entry's
 * hidden flag. selectionMode decides whether entries that are not hidden show an unselected marker
 * or no marker at all. A tap starts an EntryTask for the listener's host fragment and the entry at
 * that position.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.List;
import java.util.Objects;

public class EntryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind, so a change shows only on rows that are bound again.
     */
    public boolean              selectionMode;
    public Context              context;
    /**
     * Rows are drawn from this list. The click handler reads its entry from the listener's own
     * entries list at the same position, so the two lists must match index for index.
     */
    public List<BaseModel>      entries;
    public EntryActionListener  actionListener;
    public LayoutInflater       inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (!(viewHolder instanceof EntryViewHolder)) {
            return;
        }

        BaseModel item = entries.get(position);
        boolean isHidden = false;
        EntryViewHolder holder = (EntryViewHolder) viewHolder;

        // Any other BaseModel type leaves the title and thumbnail that the recycled holder had,
        // and is treated as not hidden.
        if (item instanceof VodModel) {
            VodModel model = (VodModel) entries.get(position);

            holder.titleView.setText(model.categoryName);
            holder.thumbnail.setImageDrawable(context.getDrawable(R.drawable.draw0147));
            isHidden = model.hidden;
        } else if (item instanceof LiveTVModel) {
            LiveTVModel model = (LiveTVModel) entries.get(position);

            holder.titleView.setText(model.categoryName);
            holder.thumbnail.setImageDrawable(context.getDrawable(R.drawable.draw0175));
            isHidden = model.hidden;
        } else if (item instanceof SeriesModel) {
            SeriesModel model = (SeriesModel) entries.get(position);

            holder.titleView.setText(model.categoryName);
            holder.thumbnail.setImageDrawable(context.getDrawable(R.drawable.draw0172));
            isHidden = model.hidden;
        }

        // Show selectable icon when we are in selection mode.
        if (selectionMode) {
            holder.checkContainer.setVisibility(View.VISIBLE);

            // In selection mode a hidden entry shows the selected icon. Example: hidden true gives
            // selectedIcon VISIBLE and unselectedIcon GONE.
            if (!isHidden) {
                holder.selectedIcon.setVisibility(View.GONE);
                holder.unselectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.unselectedIcon.setVisibility(View.GONE);
            }
        } else {
            // Outside selection mode the check container is only shown for hidden entries
            if (!isHidden) {
                holder.checkContainer.setVisibility(View.GONE);
            } else { // Mark the entry as hidden
                holder.checkContainer.setVisibility(View.VISIBLE);
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.unselectedIcon.setVisibility(View.GONE);
            }
        }

        // The click uses the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntryActionListener listener = actionListener;
                if (listener != null) {
                    // The listener must be a HostEntryListener, or this cast throws
                    // ClassCastException.
                    HostEntryListener handler = (HostEntryListener) listener;
                    LiveFragment host = handler.host;
                    BaseModel entry = (BaseModel) handler.entries.get(position);
                    // A null host throws NullPointerException here, before any EntryTask is
                    // created.
                    Objects.requireNonNull(host);
                    new EntryTask(host, entry).execute(new Void[0]);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A null listener throws NullPointerException here. Returning true consumes the
                // long press, so the tap handler does not also run.
                Objects.requireNonNull((HostEntryListener) actionListener);
                return true;
            }
        });
    }

    public EntryListAdapter(Context ctx, List<BaseModel> items, boolean selectionMode, EntryActionListener actionListener) {
        this.context          = ctx;
        this.entries          = items;
        this.actionListener   = actionListener;
        this.selectionMode    = selectionMode;
        this.inflater         = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View v = inflater.inflate(R.layout.layout004c, parent, false);
        return new EntryViewHolder(v);
    }

    /**
     * Caches the row's views once, so binding does no findViewById lookups.
     */
    public static class EntryViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout checkContainer;
        public final TextView  titleView;
        public final ImageView thumbnail;
        public final ImageView selectedIcon;
        public final ImageView unselectedIcon;

        public EntryViewHolder(View v) {
            super(v);

            this.titleView        = v.findViewById(R.id.id0450);
            this.thumbnail        = v.findViewById(R.id.id022e);
            this.selectedIcon     = v.findViewById(R.id.id022a);
            this.unselectedIcon   = v.findViewById(R.id.id0232);
            this.checkContainer   = v.findViewById(R.id.id01c4);

            TextView footerView = v.findViewById(R.id.id044f);
        }
    }

    /**
     * Has no methods. The click handlers accept only a HostEntryListener.
     */
    public interface EntryActionListener {}
}
