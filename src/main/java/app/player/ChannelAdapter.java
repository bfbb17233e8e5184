package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pablofury.neutro.R;

import java.util.List;

/**
 * The live channel list: one row per channel with its number, name, favourite and lock marks; the playing channel
 * shows selected. A click reports the channel, a long press asks for its menu.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LiveChannelWithEpg> items;
    public final LiveChannelWithEpg selected;
    public final boolean showNumber;
    public final ChannelClickListener listener;
    public final LayoutInflater inflater;

    public interface ChannelClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, LiveTVModel item, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, LiveTVModel item, int position);
    }

    public ChannelAdapter(Context context, List<LiveChannelWithEpg> items, LiveChannelWithEpg selected, boolean showNumber,
                          ChannelClickListener listener) {
        this.items = items;
        this.selected = selected;
        this.showNumber = showNumber;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(inflater.inflate(R.layout.channel_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        // The channel is captured at bind time, while the position is read at click time.
        final LiveTVModel channel = items.get(position).liveTVModel;
        holder.number.setText(String.valueOf(channel.num));
        holder.number.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        holder.title.setText(channel.name);
        holder.favourite.setVisibility(channel.favourite ? View.VISIBLE : View.GONE);
        holder.lock.setVisibility(channel.parentalControl ? View.VISIBLE : View.GONE);
        // Matched by stream id rather than by object, so a reloaded list still marks the playing
        // channel; a null id never matches.
        holder.rowView.setSelected(selected != null && selected.liveTVModel != null
                && channel.streamId != null && channel.streamId.equals(selected.liveTVModel.streamId));
        // Listeners are set on every bind because rows are recycled.
        holder.rowView.setOnClickListener(v -> {
            // getAdapterPosition can be -1 if the row was removed before the click was handled.
            if (listener != null) listener.onItemClick(holder, channel, holder.getAdapterPosition());
        });
        holder.rowView.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(holder, channel, holder.getAdapterPosition());
            // Consumed even when there is no listener, so a long press never also counts as a
            // click.
            return true;
        });
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final TextView number;
        public final TextView title;
        public final ImageView favourite;
        public final ImageView lock;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            rowView = itemView.findViewById(R.id.id0263);
            number = itemView.findViewById(R.id.channel_number);
            title = itemView.findViewById(R.id.channel_name);
            favourite = itemView.findViewById(R.id.channel_favourite);
            lock = itemView.findViewById(R.id.channel_lock);
        }
    }
}
