/*
 * Adapts a list of season entries to a RecyclerView, one clickable text row per entry. The
 * constructor keeps the caller's list itself, so getItemCount and binding read its current
 * contents. onCreateViewHolder inflates one LabelHolder per row, and onBindViewHolder fills its
 * label and wires clicks to the optional listener.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.ArrayList;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    public ArrayList<SeriesInfo.SeasonEntry> items;

    public ItemListAdapter(Context context, ArrayList<SeriesInfo.SeasonEntry> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.layout0053, parent, false);
        return new LabelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns LabelHolder, so this check always passes.
        if (holder instanceof LabelHolder) {
            final LabelHolder labelHolder = (LabelHolder) holder;
            final SeriesInfo.SeasonEntry entryItem = items.get(position);
            // The string resource is used as a format pattern with the season number as its
            // argument.
            labelHolder.label.setText(String.format(context.getString(R.string.str01dd), entryItem.seasonNumber));
            // A new click listener is set on every bind, replacing the one left on a recycled row,
            // and it captures the entry and position at bind time.
            labelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without an item listener, rows are shown but clicks do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder, entryItem, position);
                    }
                }
            });
        }
    }

    public class LabelHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public LabelHolder(View view) {
            super(view);
            label = view.findViewById(R.id.id0470);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView.ViewHolder holder, SeriesInfo.SeasonEntry entry, int position);
    }
}
