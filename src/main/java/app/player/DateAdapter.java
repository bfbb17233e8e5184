package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.List;

/** The days of a channel's archive; a click shows that day's programmes. */
public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> dates;
    public final DateClickListener listener;
    public final LayoutInflater inflater;
    /**
     * The last clicked row, so that only one row at a time shows as selected.
     */
    public View selectedView;

    public DateAdapter(Context context, List<String> dates, DateClickListener listener) {
        this.dates = dates;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(inflater.inflate(R.layout.layout0053, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final DateViewHolder holder = (DateViewHolder) viewHolder;
        holder.label.setText(dates.get(position));
        holder.itemView.setOnClickListener(clicked -> {
            // The previous row is unselected before this one is marked.
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            holder.itemView.setSelected(true);
            selectedView = holder.itemView;
            // With no listener a click still moves the selection but loads nothing.
            if (listener != null) {
                listener.onDateClick(position);
            }
        });
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public DateViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.id0470);
        }
    }
}
