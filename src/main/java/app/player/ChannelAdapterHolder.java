package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevan.player.rebrands.commonClasses.CommonMethods;
import com.pablofury.neutro.R;

import java.text.SimpleDateFormat;
import java.util.List;

/** The programmes of one day in the catch-up panel: start and end time, and title. */
public class ChannelAdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<EpgEntry> programmes;
    public final EpisodeSelectCallback callback;
    public final LayoutInflater inflater;
    public final SimpleDateFormat timeFormat;

    public ChannelAdapterHolder(Context context, List<EpgEntry> programmes, EpisodeSelectCallback callback) {
        this.programmes = programmes;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
        // The format is fetched once, and every row shares it.
        this.timeFormat = CommonMethods.getTimeFormat(context);
    }

    @Override
    public int getItemCount() {
        // Unlike ChannelAdapter, a null list is not handled here.
        return programmes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(inflater.inflate(R.layout.programme_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        EpgEntry programme = programmes.get(position);
        // Start and end use the same format, for example "20:00 - 21:00".
        holder.time.setText(String.format("%s - %s", timeFormat.format(programme.startTime), timeFormat.format(programme.endTime)));
        holder.title.setText(programme.programmeTitle);
        // Reports the entry bound now; a recycled row gets a new listener when it is next bound.
        holder.itemView.setOnClickListener(v -> callback.onProgrammeClick(programme));
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView title;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.programme_time);
            title = itemView.findViewById(R.id.programme_title);
        }
    }
}
