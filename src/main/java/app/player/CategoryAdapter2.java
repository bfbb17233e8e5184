/*
 * Shows category names as a RecyclerView list with a highlighted row. Each bind marks rows whose
 * categoryName equals currentName as selected and records the view in selectedView; a click moves
 * the highlight to the tapped row, stores its name in currentName so later binds keep it, and
 * reports the row to the listener.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<LiveTVModel> items;

    public LayoutInflater inflater;

    public final OnItemSelectedListener listener;
    public final String selectedName;

    /** Title of the row currently selected; starts as selectedName and follows clicks. */
    private String currentName;

    /**
     * View of the highlighted row, unselected when another row is clicked; with duplicate names it
     * holds the last matching row bound.
     */
    public View selectedView;

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView.ViewHolder holder, LiveTVModel item, int position);
    }

    public CategoryAdapter2(Context context,
                            List<LiveTVModel> items,
                            String selectedName,
                            OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
        this.selectedName = selectedName;
        this.currentName = selectedName;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        // The listener's only callback does nothing, so scrolling changes no state here.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Scroll state changes are ignored.
            }
        });
        super.onAttachedToRecyclerView(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.layout004b, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof TextViewHolder) {
            final TextViewHolder holder = (TextViewHolder) viewHolder;

            LiveTVModel liveEntry = items.get(position);
            if (liveEntry == null || liveEntry.categoryName == null) {
                return;
            }
            holder.label.setText(liveEntry.categoryName);

            // Selection is by name, not position: with currentName "News", every row titled "News"
            // is selected when bound.
            if (liveEntry.categoryName.equals(currentName)) {
                holder.itemView.setSelected(true);
                selectedView = holder.itemView;
            }
            else {
                holder.itemView.setSelected(false);
            }

            holder.itemView.setOnClickListener(clicked -> {
                // The old highlight is cleared before the new one is set, so moving from row 2 to
                // row 5 leaves only row 5 selected.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                holder.itemView.setSelected(true);
                selectedView = holder.itemView;
                currentName = liveEntry.categoryName;

                if (listener != null) {
                    // position is the index captured when this row was bound, not read again at
                    // click time.
                    listener.onItemSelected(viewHolder, liveEntry, position);
                }
            });
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TextViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.id0470);
        }
    }
}
