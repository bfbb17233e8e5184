package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** The strip of days of the catch-up panel: one tile per day start, showing weekday and date. */
public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Long> days;
    public final DayClickListener listener;
    public final LayoutInflater inflater;
    /**
     * The formatters belong to this adapter and are used only while binding rows.
     */
    public final SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
    public final SimpleDateFormat date = new SimpleDateFormat("dd/MM", Locale.getDefault());

    public interface DayClickListener {
        /**
         * The holder is passed along too, so the caller can reach the tile's view.
         */
        void onDayClick(RecyclerView.ViewHolder holder, int position);
    }

    public DayAdapter(Context context, List<Long> days, DayClickListener listener) {
        this.days = days;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(inflater.inflate(R.layout.day_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DayViewHolder holder = (DayViewHolder) viewHolder;
        long day = days.get(position);
        // Each day is a time in milliseconds. The device's zone and locale decide the weekday and
        // the day/month shown.
        holder.weekday.setText(weekday.format(day));
        holder.date.setText(date.format(day));
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's position at click time, so the right day is reported even after
            // the list shifts. The position is -1 (NO_POSITION) if the row has been removed.
            if (listener != null) listener.onDayClick(holder, holder.getAdapterPosition());
        });
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public final TextView weekday;
        public final TextView date;

        public DayViewHolder(View itemView) {
            super(itemView);
            weekday = itemView.findViewById(R.id.day_weekday);
            date = itemView.findViewById(R.id.day_date);
        }
    }
}
